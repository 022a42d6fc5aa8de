package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Each override only narrows the return type, so chained calls keep this subclass. Every cast
 * holds only while the parent returns a builder of this class.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide,requestManager,transcodeClass,context);

    }

    @Override
    public GlideRequestBuilder<TranscodeType> u0(
            RequestListener<TranscodeType> y) {
        return (GlideRequestBuilder<TranscodeType>) super.u0(y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> applyDefaultOptions() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Narrowed like the other overrides, so a cloned builder can keep chaining subclass
        // methods.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.i(decodeClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.k(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.m(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> n(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.n(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> I0(Object placeholderObj) {
        return (GlideRequestBuilder<TranscodeType>) super.I0(placeholderObj);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y() {
        return (GlideRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Z(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a0() {
        return (GlideRequestBuilder<TranscodeType>) super.a0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0() {
        return (GlideRequestBuilder<TranscodeType>) super.b0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0() {
        return (GlideRequestBuilder<TranscodeType>) super.c0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(int placeholderResId) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(placeholderResId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(priority);
    }

    /**
     * The shared type Y ties the option to a value of matching type.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> l0(
            Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> n0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> o0(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.o0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> L0(RequestBuilder<TranscodeType> builder) {
        return (GlideRequestBuilder<TranscodeType>) super.L0(builder);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> q0(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.q0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> t0(boolean retrieveDownloadOnly) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(retrieveDownloadOnly);
    }
}
