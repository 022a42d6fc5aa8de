/*
 * Dialog fragment that asks for a playlist title and hands it to an injected presenter for
 * creation. The input view is built in onCreateDialog, which also restores any text that
 * onSaveInstanceState saved under the same key. The presenter is injected in onCreate from a
 * lazily built component. When onPlaylistCreate is called, the dialog closes and the new
 * playlist's id and title go to the parent fragment manager as a fragment result. When showError
 * is called, the message appears under the input field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblevik.app.R;

import androidx.core.os.BundleKt;
import kotlin.Lazy;
import kotlin.TuplesKt;

public final class CreatePlaylistDialogFragment extends BaseDialogFragment implements PlaylistDialogView {

	public static final Factory FACTORY = new Factory();

	public TextInputLayout textInputLayout;
	public EditText editText;
	public View positiveButton;

	//region Presenter
	public CreatePlaylistPresenter presenter;

	/**
	 * Built on the first getValue call from this fragment and the component provider; later calls
	 * reuse the same component.
	 */
	public final Lazy<CreatePlaylistComponent> componentLazy = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider(CreatePlaylistComponentProvider.INSTANCE));

	public final CreatePlaylistPresenter getPresenter() {
		return presenter;
	}
	//endregion

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection runs before super.onCreate so the presenter is set before base-class creation
		// work runs.
		getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	public final CreatePlaylistComponent getComponent() {
		return componentLazy.getValue();
	}

	@NonNull
	public final CreatePlaylistPresenter getCurrentPresenter() {
		return getPresenter();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreateDialog; editText is assigned there, so this relies on the dialog
		// having been created.
		outState.putString("entered_text", editText.getText().toString());
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		Context context = requireContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard opened in onViewCreated, using the input field's window token.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.showKeyboard(editText);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		AppDialog dialog = new AppDialog.AppDialogBuilder(requireContext())
				.setView(createInputView())
				.setTitle(R.string.create_playlist_title)
				.setPositiveButton(R.string.create_playlist_button, false, (dialogInterface, i) -> submitPlaylistTitle())
				.setNegativeButton(android.R.string.cancel, true, null)
				.build();

		// Null on first creation, which leaves the field empty.
		String editTextText = savedInstanceState != null ? savedInstanceState.getString("entered_text") : null;
		editText.setText(editTextText);

		// The listener clears itself, so the button lookup happens only on the first show.
		dialog.setOnShowListener(dialogInterface -> {
			positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			dialog.setOnShowListener(null);
		});
		return dialog;
	}

	@Override
	public void onPlaylistCreate(long playlistId, @NonNull String title) {
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.dismiss();
		}

		// Listeners registered for create_playlist_request on the parent fragment manager receive
		// the id and title.
		Bundle bundle = BundleKt.bundleOf(TuplesKt.to("playlist_id", playlistId), TuplesKt.to("playlist_title", title));
		getParentFragmentManager().setFragmentResult("create_playlist_request", bundle);
	}

	@Override
	public void showError(@NonNull ErrorMessage errorMessage) {
		String errorText = errorMessage.getMessage(requireContext());
		textInputLayout.setError(errorText);
	}

	public final void submitPlaylistTitle() {
		CreatePlaylistPresenter presenter = getPresenter();
		// Text goes to the presenter as typed, with no trimming or empty check here.
		String newName = editText.getText().toString();
		presenter.createPlaylist(newName);
	}

	public final View createInputView() {
		Context context = requireContext();
		TextInputEditText editText = new TextInputEditText(context);
		editText.setMaxLines(1);
		// Stored in fields so the save, dismiss, submit and error paths can reach both views.
		this.editText = editText;

		TextInputLayout textInputLayout = new TextInputLayout(context);
		textInputLayout.setHint(R.string.playlist_title_hint);
		textInputLayout.addView(editText);
		this.textInputLayout = textInputLayout;
		return textInputLayout;
	}

	public static final class Factory {

		@NonNull
		public final CreatePlaylistDialogFragment create() {
			return new CreatePlaylistDialogFragment();
		}
	}
}
