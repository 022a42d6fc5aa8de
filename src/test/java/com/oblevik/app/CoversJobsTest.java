/*
 * Writes two WAV songs and embeds a single-colour PNG picture into the second one with
 * jaudiotagger. It then checks, through the running app, that the picture reaches both the album
 * cover view and the media session metadata. Native graphics mode is used so that decoded bitmaps
 * carry real pixels for green to read. The album whose song has no picture must show no drawable
 * and a background instead.
 */
package com.oblevik.app;

import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import javax.imageio.ImageIO;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ViewIds;

/** The covers embedded in the song files, through the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoversJobsTest {
  /**
   * Opaque ARGB colour that is painted over the whole test image and compared against the decoded
   * pixels.
   */
  private static final int GREEN = 0xFF20C040;
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Checks only the centre pixel, which for the 16×16 image is (8, 8). A null bitmap counts as not
   * green.
   */
  private static boolean green(Bitmap bitmap) {
    return bitmap != null && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == GREEN;
  }

  private static ImageView cover(View root, String album) {
    // Goes from the text view showing the album title up to its parent, then looks for the cover
    // image inside that same row.
    return ((View) find(root, album).getParent()).findViewById(ViewIds.albumCover);
  }

  @Test
  public void embeddedPictureShowsInAlbumsGridAndMediaSession() throws Exception {
    AppHarness.wav(folder.getRoot(), "one.wav", "Alpha", "Abe", "Red Album");
    File song = AppHarness.wav(folder.getRoot(), "two.wav", "Beta", "Zed", "Blue Album");
    // java.awt.Color(int) ignores the top byte and sets alpha to 255, and TYPE_INT_RGB stores no
    // alpha. Either way the pixel reads back opaque and can equal GREEN.
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics graphics = image.getGraphics();
    graphics.setColor(new java.awt.Color(GREEN));
    graphics.fillRect(0, 0, 16, 16);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    // Reads the tag already written into Beta's file, sets the artwork field, and commits it to
    // disk before the app is built.
    AudioFile audio = AudioFileIO.read(song);
    Artwork artwork = ArtworkFactory.getNew();
    artwork.setBinaryData(png.toByteArray());
    artwork.setMimeType("image/png");
    artwork.setPictureType(3);
    audio.getTag().setField(artwork);
    audio.commit();

    AppHarness app = new AppHarness(folder.getRoot());
    View root = app.root();
    settle(() -> find(root, "Alpha") != null);
    ViewPager pager = root.findViewById(ViewIds.viewPager);
    // Page 1 of the library pager is the albums list here.
    pager.setCurrentItem(1);
    // The condition needs both albums listed, and Blue Album's cover decoded as a bitmap whose
    // centre is green.
    settle(() -> find(root, "Red Album") != null && cover(root, "Blue Album").getDrawable() instanceof BitmapDrawable
        && green(((BitmapDrawable) cover(root, "Blue Album").getDrawable()).getBitmap()));
    // Red Album's only song has no picture, so its cover has no drawable but keeps a background.
    assertNull(cover(root, "Red Album").getDrawable());
    assertNotNull(cover(root, "Red Album").getBackground());

    // Alpha plays first, then Beta; the session keeps Beta's metadata once the queue ends.
    pager.setCurrentItem(0);
    settle(() -> find(root, "Alpha") != null);
    tap(find(root, "Alpha"));
    settle(() -> {
      // The extension holds its metadata in a field named metadata, read here by reflection. The
      // condition needs Beta's title and green art together.
      MediaMetadataCompat shown = ReflectionHelpers.getField(app.service.mediaSessionExtension, "metadata");
      return "Beta".equals(shown.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
          && green(shown.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART));
    });
  }
}
