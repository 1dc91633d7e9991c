package velrovex.user.app.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a primary URL, then a fallback URL, then a local error resource, each only after the
 * previous one fails.
 */
public class ImageLoaderUtil {

    private static final String TAG = "GlideFallback";

    /**
     * 이미지 로드 및 Fallback 처리.
     * into() 호출 전 listener를 부착하여 성공/실패를 감지.
     * 원본 이미지(primaryImageUrl) 로드를 시도.
     * 성공하면 해당 이미지 표시.
     * 실패하면 대체 이미지(fallbackImageUrl) 표시 시도.
     * 두 이미지 모두 로드 실패 시 내부 리소스(errorDrawableResId) 표시.
     *
     * @param imageView 이미지를 로드할 대상 ImageView.
     * @param primaryImageUrl 시도할 첫 번째(기본) 이미지 URL.
     * @param fallbackImageUrl primaryImageUrl 로드 실패 시 시도할 두 번째(대체) 이미지 URL. null일 수 있습니다.
     * @param placeholderResId 로딩 중 표시할 임시 이미지 리소스 ID. null 허용.
     * @param errorDrawableResId 로드 실패 시 최종적으로 표시할 내부 리소스 ID. null 허용.
     * @return 리턴 전에 primaryImageUrl 로드가 성공한 경우 primaryImageUrl, 그 외에는 null.
     */
    public static String loadImageWithFallbackCorrect(ImageView imageView,
                                                      String primaryImageUrl,
                                                      String fallbackImageUrl,
                                                      Integer placeholderResId,
                                                      Integer errorDrawableResId) {
        // imageView must be non-null; all requests below use the context it was created with.
        Context context = imageView.getContext();
        // 성공적으로 로드된 URL을 저장할 변수 (내부 리스너에서 접근하기 위해 final 배열 사용)
        final String[] finalLoadedUrl = {null};

        // --- 최종 실패 시 표시될 RequestBuilder 정의 ---
        // Glide의 .error()는 RequestBuilder를 인자로 받으므로 준비
        RequestBuilder<Drawable> finalErrorRequest = null;
        // With a fallback URL, a primary failure starts the fallback with its own placeholder and
        // error resource. Without one, the error resource itself is loaded as a request, so the
        // same error() path is used.
        if (fallbackImageUrl != null) {
            // fallback 로드 시도
            finalErrorRequest = com.bumptech.glide.Glide.with(context).load(fallbackImageUrl);

            // fallback 로드 시 플레이스홀더 설정
            if (placeholderResId != null) {
                finalErrorRequest = finalErrorRequest.placeholder(placeholderResId);
            }
            // fallback 마저 실패 시 표시될 내부 리소스 (에러 처리)
            if (errorDrawableResId != null) {
                finalErrorRequest = finalErrorRequest.error(errorDrawableResId);
            }

        } else if (errorDrawableResId != null) {
            // fallbackImageUrl 없으면, 바로 에러 로드 시도
            finalErrorRequest = com.bumptech.glide.Glide.with(context).load(errorDrawableResId);
        }

        // --- 첫 번째 로드 시도 설정 ---
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context)
                .load(primaryImageUrl);

        // 로딩 중 플레이스홀더 설정
        if (placeholderResId != null) {
            request = request.placeholder(placeholderResId);
        }

        // 첫 번째 로드 실패 시, 정의된 최종 에러 요청(.error)을 설정
        if (finalErrorRequest != null) {
            // The listener below is attached to the primary request only, so a successful fallback
            // is never recorded in the return value.
            request = request.error(finalErrorRequest);
        } else {
            // finalErrorRequest가 null이면 에러 리소스 ID만 설정 (단순 에러 이미지 표시)
            if (errorDrawableResId != null) {
                request = request.error(errorDrawableResId);
            }
            // 둘 다 null이면 .error() 호출 안 함
        }

        // --- 리스너 부착 및 로드 실행 ---
        request.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // e may be null, hence the guard.
                        Log.w(TAG, "Primary URL load failed: " + primaryImageUrl + ", Error: " + (e != null ? e.getMessage() : "null"));
                        // 여기서 반환값을 false로 해야 .error()가 정상 작동함.
                        return false; // 중요: .error() 콘텐츠 표시를 위해 false 반환
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.i(TAG, "Primary URL loaded successfully: " + primaryImageUrl);
                        // The caller sees this value only if Glide delivers the primary result
                        // before into() returns; otherwise the method returns null.
                        finalLoadedUrl[0] = primaryImageUrl; // 성공한 URL 기록
                        return false; // 이미지를 target에 설정하도록 false 반환
                    }
                })
                .into(imageView); // 리스너 부착 후 into 호출

        // 리스너의 콜백은 비동기적으로 호출될 수 있으므로,
        // 이 메서드가 반환될 시점에는 finalLoadedUrl[0]이 아직 null일 수 있음.
        // 따라서 실제 로드된 URL 정보가 필요하다면, 호출 측에서도 이미지 로드 완료를 기다려야 함.
        return finalLoadedUrl[0];
    }

}
