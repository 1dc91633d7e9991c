/*
 * Wraps the view tree of the fragment_received_gift_detail layout in an object whose public final
 * fields point straight at its child views, so callers reach each view without repeated id
 * lookups. Both inflate overloads build the tree from the layout resource and then hand its root
 * to bind. bind resolves every required child by id in a fixed order and passes them all to the
 * private constructor. If any child is absent, bind throws instead of returning a partial binding,
 * so a returned instance has every field set. getRoot exposes the LinearLayout at the top of the
 * tree.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Each instance is tied to the one view tree that was passed to bind and holds only references
 * into it. Inflating the layout again yields new views, so it needs a new binding; an old binding
 * keeps pointing at the old tree.
 */
public final class FragmentReceivedGiftDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree: the same object bind received, after its cast to LinearLayout. It
     * is read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnChoose;

    @NonNull
    public final TextView btnGiftRemove;

    @NonNull
    public final ImageView btnTitle04Back;

    @NonNull
    public final CardView cvGiftCard;

    /**
     * Guidelines are treated as required children like every other field. Deleting one from the
     * layout or changing its id makes bind throw, even if no caller ever reads the field.
     */
    @NonNull
    public final Guideline guideBottomEndVertical;

    @NonNull
    public final Guideline guideBottomStartVertical;

    @NonNull
    public final Guideline guideEndVertical;

    @NonNull
    public final Guideline guideSecondVertical;

    @NonNull
    public final Guideline guideStartVertical;

    @NonNull
    public final Guideline guideWarningEndVertical;

    @NonNull
    public final Guideline guideWarningStartVertical;

    @NonNull
    public final ImageView ivTest;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutCardBottom;

    @NonNull
    public final ConstraintLayout layoutWarning;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id. Callers get no
     * narrower type without a cast of their own.
     */
    @NonNull
    public final View lineLayoutOne;

    @NonNull
    public final View lineLayoutTwo;

    @NonNull
    public final TextView textNoticeWarning;

    @NonNull
    public final TextView textNoticeWarningFirst;

    @NonNull
    public final TextView textNoticeWarningSecond;

    @NonNull
    public final TextView textNoticeWarningThird;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardPrice;

    /**
     * The tvName and tvTitle fields are each separate views with their own ids, and every one must
     * exist in the layout or bind throws.
     */
    @NonNull
    public final TextView tvNameCardNumber;

    @NonNull
    public final TextView tvNameCardPrice;

    @NonNull
    public final TextView tvNameDescription;

    @NonNull
    public final TextView tvNameExpire;

    @NonNull
    public final TextView tvNameRegisterDate;

    @NonNull
    public final TextView tvNameRegisterYn;

    @NonNull
    public final TextView tvNameSender;

    @NonNull
    public final TextView tvTitleCardNumber;

    @NonNull
    public final TextView tvTitleCardPrice;

    @NonNull
    public final TextView tvTitleDescription;

    @NonNull
    public final TextView tvTitleExpire;

    @NonNull
    public final TextView tvTitleRegisterDate;

    @NonNull
    public final TextView tvTitleRegisterYn;

    @NonNull
    public final TextView tvTitleSender;

    /**
     * Private, so instances come only from bind, which has already rejected every null. The
     * constructor itself checks nothing and just stores each reference as given.
     */
    private FragmentReceivedGiftDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChoose,
            @NonNull TextView btnGiftRemove, @NonNull ImageView btnTitle04Back, @NonNull CardView cvGiftCard,
            @NonNull Guideline guideBottomEndVertical, @NonNull Guideline guideBottomStartVertical,
            @NonNull Guideline guideEndVertical, @NonNull Guideline guideSecondVertical,
            @NonNull Guideline guideStartVertical, @NonNull Guideline guideWarningEndVertical,
            @NonNull Guideline guideWarningStartVertical, @NonNull ImageView ivTest,
            @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutCardBottom,
            @NonNull ConstraintLayout layoutWarning, @NonNull View lineLayoutOne, @NonNull View lineLayoutTwo,
            @NonNull TextView textNoticeWarning, @NonNull TextView textNoticeWarningFirst,
            @NonNull TextView textNoticeWarningSecond, @NonNull TextView textNoticeWarningThird,
            @NonNull ConstraintLayout toolbar, @NonNull TextView tvCardName, @NonNull TextView tvCardPrice,
            @NonNull TextView tvNameCardNumber, @NonNull TextView tvNameCardPrice,
            @NonNull TextView tvNameDescription, @NonNull TextView tvNameExpire,
            @NonNull TextView tvNameRegisterDate, @NonNull TextView tvNameRegisterYn,
            @NonNull TextView tvNameSender, @NonNull TextView tvTitleCardNumber,
            @NonNull TextView tvTitleCardPrice, @NonNull TextView tvTitleDescription,
            @NonNull TextView tvTitleExpire, @NonNull TextView tvTitleRegisterDate,
            @NonNull TextView tvTitleRegisterYn, @NonNull TextView tvTitleSender) {
        this.rootView = rootView;
        this.btnChoose = btnChoose;
        this.btnGiftRemove = btnGiftRemove;
        this.btnTitle04Back = btnTitle04Back;
        this.cvGiftCard = cvGiftCard;
        this.guideBottomEndVertical = guideBottomEndVertical;
        this.guideBottomStartVertical = guideBottomStartVertical;
        this.guideEndVertical = guideEndVertical;
        this.guideSecondVertical = guideSecondVertical;
        this.guideStartVertical = guideStartVertical;
        this.guideWarningEndVertical = guideWarningEndVertical;
        this.guideWarningStartVertical = guideWarningStartVertical;
        this.ivTest = ivTest;
        this.layoutBottom = layoutBottom;
        this.layoutCardBottom = layoutCardBottom;
        this.layoutWarning = layoutWarning;
        this.lineLayoutOne = lineLayoutOne;
        this.lineLayoutTwo = lineLayoutTwo;
        this.textNoticeWarning = textNoticeWarning;
        this.textNoticeWarningFirst = textNoticeWarningFirst;
        this.textNoticeWarningSecond = textNoticeWarningSecond;
        this.textNoticeWarningThird = textNoticeWarningThird;
        this.toolbar = toolbar;
        this.tvCardName = tvCardName;
        this.tvCardPrice = tvCardPrice;
        this.tvNameCardNumber = tvNameCardNumber;
        this.tvNameCardPrice = tvNameCardPrice;
        this.tvNameDescription = tvNameDescription;
        this.tvNameExpire = tvNameExpire;
        this.tvNameRegisterDate = tvNameRegisterDate;
        this.tvNameRegisterYn = tvNameRegisterYn;
        this.tvNameSender = tvNameSender;
        this.tvTitleCardNumber = tvTitleCardNumber;
        this.tvTitleCardPrice = tvTitleCardPrice;
        this.tvTitleDescription = tvTitleDescription;
        this.tvTitleExpire = tvTitleExpire;
        this.tvTitleRegisterDate = tvTitleRegisterDate;
        this.tvTitleRegisterYn = tvTitleRegisterYn;
        this.tvTitleSender = tvTitleSender;
    }

    /**
     * Returns the stored root narrowed to LinearLayout, a covariant override of the View return
     * type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater does not turn the
     * root's layout attributes into LayoutParams, so the caller must supply params when it later
     * adds the root somewhere.
     */
    @NonNull
    public static FragmentReceivedGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, the inflater uses it to build the root's LayoutParams even though
     * it does not attach. Attaching is then done by hand, and only when attachToParent is true.
     */
    @NonNull
    public static FragmentReceivedGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root. With true it would
        // return parent itself, and bind would then receive the parent instead of the inflated
        // root.
        View root = inflater.inflate(R.layout.fragment_received_gift_detail, parent, false);
        // A null parent works only with attachToParent false. With true it reaches parent.addView
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. A missing child therefore still throws, even though the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any root that already holds this layout's views, including one inflated elsewhere.
     * rootView must be a LinearLayout, but that cast happens only in the final return, after every
     * lookup has succeeded.
     */
    @NonNull
    public static FragmentReceivedGiftDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        // A labeled block rather than a loop: each failed lookup breaks out past the return, so
        // control reaches the throw only when some view is missing. The label shares its name with
        // a later String local without conflict, because Java keeps labels and variables in
        // separate namespaces.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first in
            // the sequence is reported. For example, if both btn_choose and tv_title_sender are
            // absent, id still holds R.id.btn_choose when the first break fires.
            id = R.id.btn_choose;
            // findChildViewById yields null when no view with the id is found, and the null checks
            // below depend on that. Its generic result is assigned to the declared type, so a view
            // of another class under this id fails with ClassCastException rather than being
            // reported as missing.
            TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
            if (btnChoose == null) {
                break missingId;
            }

            id = R.id.btn_gift_remove;
            TextView btnGiftRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnGiftRemove == null) {
                break missingId;
            }

            id = R.id.btn_title04_back;
            ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
            if (btnTitle04Back == null) {
                break missingId;
            }

            id = R.id.cv_gift_card;
            CardView cvGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (cvGiftCard == null) {
                break missingId;
            }

            id = R.id.guide_bottom_end_vertical;
            Guideline guideBottomEndVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideBottomEndVertical == null) {
                break missingId;
            }

            id = R.id.guide_bottom_start_vertical;
            Guideline guideBottomStartVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideBottomStartVertical == null) {
                break missingId;
            }

            id = R.id.guide_end_vertical;
            Guideline guideEndVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideEndVertical == null) {
                break missingId;
            }

            id = R.id.guide_second_vertical;
            Guideline guideSecondVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideSecondVertical == null) {
                break missingId;
            }

            id = R.id.guide_start_vertical;
            Guideline guideStartVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideStartVertical == null) {
                break missingId;
            }

            id = R.id.guide_warning_end_vertical;
            Guideline guideWarningEndVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideWarningEndVertical == null) {
                break missingId;
            }

            id = R.id.guide_warning_start_vertical;
            Guideline guideWarningStartVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideWarningStartVertical == null) {
                break missingId;
            }

            id = R.id.iv_test;
            ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
            if (ivTest == null) {
                break missingId;
            }

            // The layout containers are required like the leaf views. Renaming one of their ids
            // makes bind throw at this point, even when every view inside them is still present.
            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_card_bottom;
            LinearLayout layoutCardBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardBottom == null) {
                break missingId;
            }

            id = R.id.layout_warning;
            ConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
            if (layoutWarning == null) {
                break missingId;
            }

            // Typed as plain View, so any view class under line_layout_one passes this check. Only
            // its presence is verified.
            id = R.id.line_layout_one;
            View lineLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (lineLayoutOne == null) {
                break missingId;
            }

            id = R.id.line_layout_two;
            View lineLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineLayoutTwo == null) {
                break missingId;
            }

            id = R.id.text_notice_warning;
            TextView textNoticeWarning = ViewBindings.findChildViewById(rootView, id);
            if (textNoticeWarning == null) {
                break missingId;
            }

            id = R.id.text_notice_warning_first;
            TextView textNoticeWarningFirst = ViewBindings.findChildViewById(rootView, id);
            if (textNoticeWarningFirst == null) {
                break missingId;
            }

            id = R.id.text_notice_warning_second;
            TextView textNoticeWarningSecond = ViewBindings.findChildViewById(rootView, id);
            if (textNoticeWarningSecond == null) {
                break missingId;
            }

            id = R.id.text_notice_warning_third;
            TextView textNoticeWarningThird = ViewBindings.findChildViewById(rootView, id);
            if (textNoticeWarningThird == null) {
                break missingId;
            }

            // Looked up by the id name toolbar like any other child; its declared type here is
            // ConstraintLayout, so a view of another class under that id fails the assignment.
            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_price;
            TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_name_card_number;
            TextView tvNameCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_name_card_price;
            TextView tvNameCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_name_description;
            TextView tvNameDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvNameDescription == null) {
                break missingId;
            }

            id = R.id.tv_name_expire;
            TextView tvNameExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvNameExpire == null) {
                break missingId;
            }

            id = R.id.tv_name_register_date;
            TextView tvNameRegisterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRegisterDate == null) {
                break missingId;
            }

            id = R.id.tv_name_register_yn;
            TextView tvNameRegisterYn = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRegisterYn == null) {
                break missingId;
            }

            id = R.id.tv_name_sender;
            TextView tvNameSender = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSender == null) {
                break missingId;
            }

            id = R.id.tv_title_card_number;
            TextView tvTitleCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_title_card_price;
            TextView tvTitleCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_title_description;
            TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDescription == null) {
                break missingId;
            }

            id = R.id.tv_title_expire;
            TextView tvTitleExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleExpire == null) {
                break missingId;
            }

            id = R.id.tv_title_register_date;
            TextView tvTitleRegisterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRegisterDate == null) {
                break missingId;
            }

            id = R.id.tv_title_register_yn;
            TextView tvTitleRegisterYn = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRegisterYn == null) {
                break missingId;
            }

            // This is the final lookup. Reaching the return below means all required views were
            // found.
            id = R.id.tv_title_sender;
            TextView tvTitleSender = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSender == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. Most
            // parameters are TextView, so swapping two of them would still compile but wire the
            // wrong view to a field. A root of any type other than LinearLayout throws
            // ClassCastException at this cast.
            return new FragmentReceivedGiftDetailBinding((LinearLayout) rootView, btnChoose, btnGiftRemove,
                    btnTitle04Back, cvGiftCard, guideBottomEndVertical, guideBottomStartVertical, guideEndVertical,
                    guideSecondVertical, guideStartVertical, guideWarningEndVertical, guideWarningStartVertical, ivTest,
                    layoutBottom, layoutCardBottom, layoutWarning, lineLayoutOne, lineLayoutTwo, textNoticeWarning,
                    textNoticeWarningFirst, textNoticeWarningSecond, textNoticeWarningThird, toolbar, tvCardName,
                    tvCardPrice, tvNameCardNumber, tvNameCardPrice, tvNameDescription, tvNameExpire, tvNameRegisterDate,
                    tvNameRegisterYn, tvNameSender, tvTitleCardNumber, tvTitleCardPrice, tvTitleDescription,
                    tvTitleExpire, tvTitleRegisterDate, tvTitleRegisterYn, tvTitleSender);
        }
        // Reached only after a break. getResourceName turns the numeric id into its
        // package:type/entry form so the message names the view; for example, an absent iv_test
        // gives a message ending in id/iv_test.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an unset
        // field. The message is a fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
