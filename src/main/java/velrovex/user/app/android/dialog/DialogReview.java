/*
 * Prompts the user after an order either to skip the review or to write one. The constructor
 * stores the order, store and flag values that onClick later uses. "Later" records the order as
 * skipped in ShareData. "Go" builds one JSON payload with the store id, store name and order id,
 * and passes it under "REVIEWDATA" to a review-writing fragment chosen by the market and local
 * flags. In both cases the dialog dismisses itself afterwards.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.localfree.LocalReviewWriteFragment;
import velrovex.user.app.android.quick.ReviewWriteFragment;
import velrovex.user.app.android.ui.IntroFranchiseFragment;

import org.json.JSONObject;

public class DialogReview extends Dialog implements View.OnClickListener {

    Context m_context;

    String strOdIdx = null;
    String strSpIdx = null;
    String strIsMarket = null;
    String strIsLocal = null;

    String strSpName = null;

    TextView tv_review_go;
    TextView tv_later;

    IntroFranchiseFragment mainFragment = null;

    public DialogReview(Context context, String strOdIdx, String strSpIdx, IntroFranchiseFragment fragment,
                                String strIsMarket, String strIsLocal, String strSpName) {
        super(context);
        setCanceledOnTouchOutside(false);

        this.m_context = context;

        // The transparent window background is set before the layout is inflated. getWindow is not
        // null-checked.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_review);

        tv_later = findViewById(R.id.tv_later);
        tv_review_go = findViewById(R.id.tv_review_go);

        tv_later.setOnClickListener(this);
        tv_review_go.setOnClickListener(this);

        this.strOdIdx = strOdIdx;
        this.strSpIdx = strSpIdx;

        this.strIsMarket = strIsMarket;
        this.strIsLocal = strIsLocal;

        this.strSpName = strSpName;
        this.mainFragment = fragment;

    }

    /**
     * This exposes the order id this prompt was built for.
     */
    public String getStrOdIdx(){
        return this.strOdIdx;
    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.tv_later){
            // The order id is recorded in ShareData before dismissing.
            ShareData.getInstance().isSkipReview(strOdIdx);

            this.dismiss();

        }else if(view.getId() == R.id.tv_review_go){
            //리뷰페이지로 이동

            Bundle args = new Bundle();
            args.putString("STOREIDX", strSpIdx);
            args.putBoolean("IS_REVIEW", true);

            // The market flag is checked before the local flag, so when both are "y" or "Y",
            // ReviewWriteFragment is used. strIsMarket must not be null, and strIsLocal must not
            // be null whenever the market flag does not match.
            if(strIsMarket.equals("y") || strIsMarket.equals("Y")){
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sp_idx", strSpIdx);
                    jsonObject.put("sp_name", strSpName);
                    jsonObject.put("od_idx", strOdIdx);

                    ReviewWriteFragment fragment = new ReviewWriteFragment();

                    Bundle args2 = new Bundle();
                    args2.putString("REVIEWDATA", jsonObject.toString());

                    fragment.setArguments(args2);

                    // The fragment is pushed only when the context is a MainActivity. Otherwise
                    // nothing opens, but the dialog is still dismissed below.
                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

            }else if(strIsLocal.equals("y") || strIsLocal.equals("Y")) {
                try {

                    // Only the local branch sets the global Constant.REVIEW_TYPE to eINSERT before
                    // opening its fragment.
                    Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sp_idx", strSpIdx);
                    jsonObject.put("sp_name", strSpName);
                    jsonObject.put("od_idx", strOdIdx);

                    LocalReviewWriteFragment fragment = new LocalReviewWriteFragment();

                    Bundle args2 = new Bundle();
                    args2.putString("REVIEWDATA", jsonObject.toString());

                    fragment.setArguments(args2);

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {

                // Any other flag combination falls back to the same ReviewWriteFragment and
                // payload as the market branch.
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sp_idx", strSpIdx);
                    jsonObject.put("sp_name", strSpName);
                    jsonObject.put("od_idx", strOdIdx);

                    ReviewWriteFragment fragment = new ReviewWriteFragment();

                    Bundle args2 = new Bundle();
                    args2.putString("REVIEWDATA", jsonObject.toString());

                    fragment.setArguments(args2);

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // The dismiss runs after whichever branch was taken, even when building the JSON or
            // the fragment threw and was only logged.
            this.dismiss();
        }
    }

}
