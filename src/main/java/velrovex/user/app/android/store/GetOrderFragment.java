/*
 * Turns the order the basket already inserted into a settle request, then starts its payment.
 * onCreate reads the arguments and the insert answer given to setOrderList, and the init methods
 * fill the form and the payment lists from that answer. The adapters and dialogs call back into
 * the public methods here. Most choices (order type, pay method, coupon, points, gift card) change
 * fields from which updatePrice recomputes the shown totals. The pay button runs orderConfirm's
 * checks, and DialogOrderConfirm's OK leads to doPayment. Its "ok" answer goes to paid, which
 * opens the pay page or MainActivity.
 */
package velrovex.user.app.android.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import velrovex.user.app.android.Item.VelrovexPayItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.databinding.FragmentGetOrderBinding;
import velrovex.user.app.android.dialog.DialogBirth;
import velrovex.user.app.android.dialog.DialogDeliveryChange;
import velrovex.user.app.android.dialog.DialogEmail;
import velrovex.user.app.android.dialog.DialogFrequentSelect;
import velrovex.user.app.android.dialog.DialogGiftSelect;
import velrovex.user.app.android.dialog.DialogNewCouponSelect;
import velrovex.user.app.android.dialog.DialogOrderConfirm;
import velrovex.user.app.android.dialog.DialogOrderMessage;
import velrovex.user.app.android.dialog.DialogPointSelect;
import velrovex.user.app.android.dialog.DialogReservation;
import velrovex.user.app.android.dialog.DialogStoreOwnerRequest;
import velrovex.user.app.android.dialog.ProgressOrderDialog;
import velrovex.user.app.android.gift.GiftUseListFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderUpdateCheck;
import velrovex.user.app.android.http.request.RequestOrderUpdateMarket;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;

/**
 * Checkout screen. The basket (BasketListFragment, MarketBasketFragment) creates the order with
 * mk047_order_insert_market and hands its answer over through setOrderList, setMarketList and the
 * arguments. Here the user picks the order type, address, requests, payment method, coupon,
 * points, gifts and cash receipt; the order is then settled with mk048_order_update_check
 * (mk048_order_update_market for a market basket) and paid on the page of the answer's od_pay_url.
 */
public class GetOrderFragment extends Fragment implements View.OnClickListener {

    /** True while a local-currency payment (LocalPaymentAdapter) is the chosen method. */
    public static boolean isLocalGlobal = false;

    /** Request code of the Velrovex Pay card registration page. */
    private static final int REQUEST_VELROVEX_PAY = 7100;

    // Order type labels, indexed by od_delivery_type - 1 (the basket's numbering).
    private static final String[] ORDER_STATES = {"배달", "포장", "방문예약", "배달예약", "테이블오더"};

    /**
     * Set in onCreateView and nulled in onDestroyView. updatePrice and applyOrderState test it for
     * null, while the click and dialog callbacks assume the view still exists.
     */
    private FragmentGetOrderBinding binding;

    // What the basket handed over
    private JSONObject m_order = new JSONObject();
    private JSONArray m_orderList = new JSONArray();
    private JSONArray m_coupons = new JSONArray();
    /**
     * From the ALCOL, IS_MARKET and isFree arguments. ALCOL forces the adult check, and IS_MARKET
     * picks the market settle script and leaves out total_price_sum.
     */
    private boolean m_bAlcol, m_isMarket, m_isFree;
    /**
     * m_trade "2" means a business cash receipt and anything else a personal one; m_identityNum
     * prefills the matching field.
     */
    private String m_spName = "", m_trade = "", m_identityNum = "", m_giftList = "", m_totalPriceSum = "";
    private String m_ceoMemo = "", m_riderMemo = "";

    // Order type: index into ORDER_STATES, or 8 for a drone delivery (type 9)
    private int m_orderState = 0;
    /**
     * The type before the last change, restored by change_beforeState2 when a reservation dialog
     * is cancelled.
     */
    private int m_beforeState = 0;
    // The reservation of DialogReservation: yyyy-MM-dd, HH:mm, people, and as the user reads it
    private String m_reservationDate = "", m_reservationTime = "", m_reservationPeople = "", m_reservationText = "";

    // Payment
    private String m_payType = "";
    /**
     * The selection flags of these items are changed in place here, and then the adapters are
     * notified.
     */
    private final ArrayList<GetOrderItem> m_basicPayItems = new ArrayList<>();
    private final ArrayList<GetOrderItem> m_localPayItems = new ArrayList<>();
    private final ArrayList<VelrovexPayItem> m_velrovexPayItems = new ArrayList<>();
    private BasicPaymentAdapter m_basicPaymentAdapter;
    private LocalPaymentAdapter m_localPaymentAdapter;
    private VelrovexPayAdapter m_velrovexPayAdapter;
    private GetOrderStateAdapter m_orderStateAdapter;

    // Discounts
    private int m_couponPos = 0;
    /**
     * Discounts in whole currency units; getDiscount adds them to the coupon and, for takeout, the
     * packing amount.
     */
    private int m_pointAmount = 0;
    private int m_frequentAmount = 0;
    /**
     * The typed gift number; doPayment sends it as od_gift only when no gift card index is set.
     */
    private String m_giftCode = "";
    /**
     * The saved gift card index, kept only while a gift card amount above 0 is in use.
     */
    private String m_giftCardIdx = "";
    private int m_giftCardAmount = 0;
    /**
     * The insert's delivery tip, replaced by dc_manual2 when the server reports a changed tip;
     * only the delivery types count it.
     */
    private int m_deliveryAmount = 0;

    // Adult check for alcohol
    private String m_birth = "", m_birthName = "";

    /**
     * Each dialog is created on its first tap and then reused, so it keeps what was typed between
     * openings.
     */
    private DialogOrderMessage m_orderMessageDialog;
    private DialogNewCouponSelect m_couponDialog;
    private DialogPointSelect m_pointDialog;
    private DialogGiftSelect m_giftDialog;
    private DialogFrequentSelect m_frequentDialog;

    /** The answer of the order insert, as text. */
    public void setOrderList(String json) {
        // Must run before onCreate, which reads od_delivery_type and od_delivery_amount from
        // m_order. Text that does not parse leaves an empty object, so every optString returns an
        // empty string.
        try {
            m_order = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            m_order = new JSONObject();
        }
    }

    /** The order's lines (the insert's list) and the coupons usable on it (data_coupon). */
    public void setMarketList(JSONArray list, JSONArray dataCoupon) {
        // Null becomes an empty array, so length() on the coupons needs no null check.
        m_orderList = list != null ? list : new JSONArray();
        m_coupons = dataCoupon != null ? dataCoupon : new JSONArray();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so the order type stays 0 (delivery).
        Bundle b = getArguments();
        if (b != null) {
            m_bAlcol = b.getBoolean("ALCOL", false);
            m_isMarket = b.getBoolean("IS_MARKET", false);
            m_isFree = b.getBoolean("isFree", false);
            m_spName = b.getString("SP_NAME", "");
            m_trade = b.getString("TRADE", "");
            m_identityNum = b.getString("IDENTITY_NUM", "");
            m_giftList = b.getString("GIFT_LIST", "");
            m_ceoMemo = b.getString("CEO_MEMO", "");
            m_riderMemo = b.getString("RIDER_MEMO", "");
            m_totalPriceSum = b.getString("TOTAL_PRICE_SUM", "");
            try {
                // PAY_STATE is the type's list position; a non-numeric value falls back to 0.
                m_orderState = Integer.parseInt(b.getString("PAY_STATE", "0"));
            } catch (NumberFormatException e) {
                m_orderState = 0;
            }
        }
        // The basket sends a drone order as type 9 while PAY_STATE keeps the list position.
        if ("9".equals(m_order.optString("od_delivery_type"))) {
            // A drone order takes position 8. This matches none of the five labels, so its list is
            // hidden and doPayment maps it back to "9".
            m_orderState = 8;
        }
        m_beforeState = m_orderState;
        // Goes through toInt, so an empty or non-numeric tip counts as 0.
        m_deliveryAmount = toInt(m_order.optString("od_delivery_amount"));
        // The flag is static and shared by every instance, so a new checkout starts with the basic
        // methods.
        isLocalGlobal = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Listeners come first; the init calls then fill the form before the first price update.
        binding = FragmentGetOrderBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        binding.ivBack.setOnClickListener(this);
        binding.btnOrderPayment.setOnClickListener(this);
        binding.llOdCeoMsgGroup.setOnClickListener(this);
        binding.llOdMsgGroup.setOnClickListener(this);
        binding.llDialogCoupons.setOnClickListener(this);
        binding.llDialogPoint.setOnClickListener(this);
        binding.llDialogGift.setOnClickListener(this);
        binding.llDialogGiftCard.setOnClickListener(this);
        binding.llDialogFrequent.setOnClickListener(this);
        binding.cbCashReceiptY.setOnClickListener(this);
        binding.cbCashReceiptN.setOnClickListener(this);
        binding.cbForpersonal.setOnClickListener(this);
        binding.cbForbusiness.setOnClickListener(this);

        // initOrderState runs before initPayment, so the updatePrice it triggers finds no payment
        // adapter yet. The updatePrice at the end refreshes everything once all of it exists.
        initOrderInfo(root);
        initOrderState(root);
        initPayment(root);
        initCashReceipt();

        // The amount of gift cards chosen on GiftUseListFragment comes back as a fragment result.
        getParentFragmentManager().setFragmentResultListener(GiftUseListFragment.Constants.REQUEST_KEY_GIFT_AMOUNT, this, (key, result) -> {
            // Example: a result of 0 clears m_giftCardIdx even when an index is saved, and
            // doPayment then sends the typed gift number instead.
            m_giftCardAmount = result.getInt(GiftUseListFragment.Constants.BUNDLE_KEY_ACTUAL_USED_AMOUNT, 0);
            String glIdx = GiftUseListFragment.Constants.getSavedGiftGlIdx(requireContext());
            m_giftCardIdx = (m_giftCardAmount > 0 && glIdx != null) ? glIdx : "";
            updatePrice();
            recheckMeetPurchase();
        });

        updatePrice();
        return root;
    }

    private void initOrderInfo(View root) {
        // The SP_NAME argument wins; the insert's sp_name is used only when the argument is empty.
        String spName = !TextUtils.isEmpty(m_spName) ? m_spName : m_order.optString("sp_name");
        ((TextView) root.findViewById(R.id.tv_get_order_store)).setText(spName);

        ((TextView) root.findViewById(R.id.tv_get_order_addr)).setText(m_order.optString("od_addr1"));
        ((EditText) root.findViewById(R.id.et_get_order_addr_detail)).setText(m_order.optString("od_addr2"));
        String jibun = m_order.optString("od_addr3");
        TextView tvJibun = root.findViewById(R.id.tv_get_order_addr_jibun);
        tvJibun.setText(jibun);
        // The jibun line is hidden when the insert has no od_addr3.
        tvJibun.setVisibility(TextUtils.isEmpty(jibun) ? View.GONE : View.VISIBLE);

        String hp = m_order.optString("mb_hp");
        // Falls back to the number that doPayment saved as order_ph after an earlier successful
        // settle.
        if (TextUtils.isEmpty(hp)) {
            hp = ShareData.getInstance().getPfData("order_ph", "");
        }
        ((EditText) root.findViewById(R.id.et_get_order_hp)).setText(hp);

        binding.tvOdCeoMsgGroup.setText(TextUtils.isEmpty(m_ceoMemo) ? getString(R.string.order_owner_request_none) : m_ceoMemo);
        if (!TextUtils.isEmpty(m_riderMemo)) {
            binding.tvOdMsgGroup.setText(m_riderMemo);
        }

        // A stamp order shows the reward line the basket put under stamp_info.
        JSONObject stamp = m_order.optJSONObject("stamp_info");
        // The row needs both the stamp order type and a stamp_info object; otherwise it is hidden.
        if (Constant.ORDER_TYPE == Constant.ORDER.eSTAMP && stamp != null) {
            binding.rowOrderStamp.setVisibility(View.VISIBLE);
            ((TextView) root.findViewById(R.id.tv_get_order_stamp)).setText(String.format("%s %s %s",
                    stamp.optString("sb_name"), stamp.optString("sbl_group_name"), stamp.optString("sbl_name")).trim());
        } else {
            binding.rowOrderStamp.setVisibility(View.GONE);
        }

        // Only "Y", in any case, shows the recycle bowl option.
        binding.llRecycleBowl.setVisibility("Y".equalsIgnoreCase(m_order.optString("isRecycleBowl")) ? View.VISIBLE : View.GONE);

        UserInfo userInfo = MemberManager.getInstance().getUserinfo();
        String milo = userInfo != null ? userInfo.getMilo_balance() : null;
        // The balance row is only ever made visible here; with no balance it keeps the layout's
        // default visibility.
        if (!TextUtils.isEmpty(milo)) {
            binding.llMilo.setVisibility(View.VISIBLE);
            binding.tvMiloBalance.setText(Utils.makePriceComma(milo) + "원");
        }

        // The coupon row shows the count until couponSelect replaces it with the chosen coupon's
        // price.
        binding.tvDialogCouponsCnt.setText(m_coupons.length() + "장");
        binding.tvDialogPoint.setText(Utils.makePriceComma(String.valueOf(getMyPoint())) + "P");
        binding.llDialogGiftCard.setVisibility(TextUtils.isEmpty(m_giftList) ? View.GONE : View.VISIBLE);
        // The frequent-customer row appears only when mf_point parses to more than 0.
        binding.llDialogFrequent.setVisibility(getMyFrequent() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The order types the store offers (sp_delivery_type flags, when the answer has them; else only
     * the type chosen in the basket).
     */
    private void initOrderState(View root) {
        // Each list item's type is its position as text, which changeOrderState reads back with
        // toInt.
        ArrayList<GetOrderStateItem> states = new ArrayList<>();
        String flags = m_order.optString("sp_delivery_type");
        for (int i = 0; i < ORDER_STATES.length; i++) {
            // Example: flags "10010" list delivery (0) and delivery reservation (3). Empty flags
            // list only the current type, and a drone order (8) matches none of them.
            boolean offered = i < flags.length() ? flags.charAt(i) == '1' : i == m_orderState;
            if (offered) {
                states.add(new GetOrderStateItem(String.valueOf(i), ORDER_STATES[i], ORDER_STATES[i], i == m_orderState));
            }
        }
        RecyclerView rv = root.findViewById(R.id.rv_get_order_state);
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        m_orderStateAdapter = new GetOrderStateAdapter(requireContext(), states, this);
        rv.setAdapter(m_orderStateAdapter);
        // A drone order hides the type list, since it can't be switched here.
        rv.setVisibility(m_orderState == 8 ? View.GONE : View.VISIBLE);
        // Marks the current type as selected and refreshes the delivery rows and prices.
        applyOrderState();
    }

    private void initPayment(View root) {
        m_basicPayItems.clear();
        // add_pay fills the basic grid and add_local_pay the local-currency grid, both parsed the
        // same way.
        m_basicPayItems.addAll(readPayItems(m_order.optJSONArray("add_pay")));
        m_localPayItems.clear();
        m_localPayItems.addAll(readPayItems(m_order.optJSONArray("add_local_pay")));

        RecyclerView rvBasic = root.findViewById(R.id.rv_basic_payment);
        rvBasic.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        m_basicPaymentAdapter = new BasicPaymentAdapter(requireContext(), this);
        rvBasic.setAdapter(m_basicPaymentAdapter);
        m_basicPaymentAdapter.setItems(m_basicPayItems);

        RecyclerView rvLocal = root.findViewById(R.id.rv_local_payment);
        rvLocal.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        m_localPaymentAdapter = new LocalPaymentAdapter(this);
        rvLocal.setAdapter(m_localPaymentAdapter);
        m_localPaymentAdapter.setItems(m_localPayItems);
        // The local grid and its title show only when the insert sent local methods.
        int localVisible = m_localPayItems.isEmpty() ? View.GONE : View.VISIBLE;
        rvLocal.setVisibility(localVisible);
        root.findViewById(R.id.tv_local_payment_title).setVisibility(localVisible);

        // Registered Velrovex Pay cards, then the slot that opens the registration page.
        m_velrovexPayItems.clear();
        JSONArray cards = m_order.optJSONArray("velrovex_pay_list");
        if (cards != null) {
            for (int i = 0; i < cards.length(); i++) {
                JSONObject c = cards.optJSONObject(i);
                if (c == null) continue;
                VelrovexPayItem item = new VelrovexPayItem(c.optString("bankCardCode"), c.optString("bankCardNo"),
                        c.optString("bankCardName"), c.optString("bankCardBg"), false);
                item.setPayUniqNo(c.optString("payUniqNo"));
                item.setPayMethod(c.optString("payMethod"));
                item.setMajYn(c.optString("majYn"));
                item.setRegDay(c.optString("RegDay"));
                m_velrovexPayItems.add(item);
            }
        }
        // A "-1" card added after the registered cards fills the slot that opens the registration
        // page, so the list is never empty.
        m_velrovexPayItems.add(new VelrovexPayItem("-1", "-1", "", "", false));
        RecyclerView rvPay = root.findViewById(R.id.rv_velrovex_pay);
        rvPay.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        m_velrovexPayAdapter = new VelrovexPayAdapter(requireContext(), m_velrovexPayItems, this);
        rvPay.setAdapter(m_velrovexPayAdapter);
        rvPay.addItemDecoration(new VelrovexPayIndicatorDecoration());
    }

    private ArrayList<GetOrderItem> readPayItems(JSONArray array) {
        ArrayList<GetOrderItem> items = new ArrayList<>();
        // A missing array gives an empty list rather than null.
        if (array == null) return items;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (o == null) continue;
            GetOrderItem item = new GetOrderItem(o.optString("type"), o.optString("image"), o.optString("text"), false);
            item.setSubtext(o.optString("subtext"));
            item.setSubtext_color(o.optString("subtext_color"));
            item.setSubtext_content(o.optString("subtext_content"));
            item.setSubtext_url_title(o.optString("subtext_url_title"));
            item.setSubtext_url(o.optString("subtext_url"));
            item.setBadge_text(o.optString("badge_text"));
            item.setBadge_text_color(o.optString("badge_text_color"));
            item.setBadge_background_color(o.optString("badge_background_color"));
            items.add(item);
        }
        return items;
    }

    private void initCashReceipt() {
        // Hidden at first; changeVelrovexPay shows it only for a Velrovex Pay card that can take a
        // cash receipt.
        binding.llCashReceipt.setVisibility(View.GONE);
        boolean business = "2".equals(m_trade);
        binding.cbForbusiness.setChecked(business);
        binding.cbForpersonal.setChecked(!business);
        if (business) {
            binding.etForbusiness.setText(m_identityNum);
        } else {
            binding.etForpersonal.setText(m_identityNum);
        }
        // Sets the Y/N boxes and the field visibility to match the prefilled kind.
        applyCashReceipt();
    }

    private void applyCashReceipt() {
        // Y decides everything: N is kept as its opposite, and the personal or business field
        // follows the business box.
        boolean apply = binding.cbCashReceiptY.isChecked();
        binding.cbCashReceiptN.setChecked(!apply);
        binding.llCashReceiptSelect.setVisibility(apply ? View.VISIBLE : View.GONE);
        boolean business = binding.cbForbusiness.isChecked();
        binding.etForbusiness.setVisibility(business ? View.VISIBLE : View.GONE);
        binding.etForpersonal.setVisibility(business ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Leaves through the activity's back dispatcher, so any registered back callbacks run
            // first.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btn_order_payment) {
            orderConfirm();
        } else if (id == R.id.ll_od_ceo_msg_group) {
            // The request dialog gets the current memo and the store index, and its answer
            // replaces m_ceoMemo.
            new DialogStoreOwnerRequest(requireContext(), request -> {
                m_ceoMemo = request;
                binding.tvOdCeoMsgGroup.setText(TextUtils.isEmpty(request) ? getString(R.string.order_owner_request_none) : request);
            }, m_ceoMemo, m_order.optString("sp_idx"), m_order).show();
        } else if (id == R.id.ll_od_msg_group) {
            // The dialog is built once with the memo at that time; later memo changes come back
            // through deliveryOrderMessage.
            if (m_orderMessageDialog == null) {
                m_orderMessageDialog = new DialogOrderMessage(requireContext(), this, m_riderMemo);
            }
            m_orderMessageDialog.show();
        } else if (id == R.id.ll_dialog_coupons) {
            // With no coupons, only a toast is shown and the dialog is never built.
            if (m_coupons.length() == 0) {
                Utils.showToast("사용 가능한 쿠폰이 없습니다.");
                return;
            }
            if (m_couponDialog == null) {
                m_couponDialog = new DialogNewCouponSelect(requireContext(), m_coupons, this);
                // The list and order price are passed only when the dialog is created; later price
                // changes don't reach it.
                m_couponDialog.setCouponList(m_coupons, getOrderPrice(), "");
            }
            m_couponDialog.show();
        } else if (id == R.id.ll_dialog_point) {
            if (m_pointDialog == null) {
                m_pointDialog = new DialogPointSelect(requireContext(), this);
            }
            // Balance and current use are refreshed on every opening, since setPoint may have
            // changed them.
            m_pointDialog.setDialogMyPoint(Utils.makePriceComma(String.valueOf(getMyPoint())));
            m_pointDialog.setDialogUsePoint(m_pointAmount > 0 ? String.valueOf(m_pointAmount) : "");
            m_pointDialog.show();
        } else if (id == R.id.ll_dialog_gift) {
            if (m_giftDialog == null) {
                m_giftDialog = new DialogGiftSelect(requireContext(), this);
            }
            m_giftDialog.show();
        } else if (id == R.id.ll_dialog_gift_card) {
            // The gift card amount comes back through the fragment result listener set in
            // onCreateView.
            openGiftUseList();
        } else if (id == R.id.ll_dialog_frequent) {
            if (m_frequentDialog == null) {
                m_frequentDialog = new DialogFrequentSelect(requireContext(), this);
            }
            // The frequent balance and the current use are reset on each opening, as for points.
            m_frequentDialog.setDialogFrequent(Utils.makePriceComma(String.valueOf(getMyFrequent())), m_order.optString("mf_name"));
            m_frequentDialog.setDialogUseFrequent(m_frequentAmount > 0 ? String.valueOf(m_frequentAmount) : "");
            m_frequentDialog.show();
        } else if (id == R.id.cb_cash_receipt_y) {
            // The tapped box is forced on or off, so tapping an already checked box doesn't clear
            // both.
            binding.cbCashReceiptY.setChecked(true);
            applyCashReceipt();
        } else if (id == R.id.cb_cash_receipt_n) {
            binding.cbCashReceiptY.setChecked(false);
            applyCashReceipt();
        } else if (id == R.id.cb_forpersonal) {
            // Personal and business act as a pair of radio buttons: one checked, the other
            // cleared.
            binding.cbForpersonal.setChecked(true);
            binding.cbForbusiness.setChecked(false);
            applyCashReceipt();
        } else if (id == R.id.cb_forbusiness) {
            binding.cbForbusiness.setChecked(true);
            binding.cbForpersonal.setChecked(false);
            applyCashReceipt();
        }
    }

    private void openGiftUseList() {
        GiftUseListFragment fragment = new GiftUseListFragment();
        Bundle b = new Bundle();
        b.putString("GIFT_LIST", m_giftList);
        // What is left to pay once the gift cards chosen so far are put back.
        b.putInt("payPrice", getPayPrice() + m_giftCardAmount);
        // The amount already chosen is passed so the list can show it as in use.
        b.putInt("actualUsedAmount", m_giftCardAmount);
        fragment.setArguments(b);
        // MainActivity pushes the fragment onto its back stack; any other host goes through
        // MarketMainActivity.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
        } else {
            MarketMainActivity.setFragment(fragment);
        }
    }

    /** A tap on an order type of GetOrderStateAdapter. */
    public void changeOrderState(int position) {
        // Unknown positions and a tap on the current type change nothing.
        GetOrderStateItem item = m_orderStateAdapter.getItem(position);
        if (item == null) return;
        int state = toInt(item.getType());
        if (state == m_orderState) return;

        // The old type is kept so a cancelled reservation can return to it.
        m_beforeState = m_orderState;
        m_orderState = state;
        applyOrderState();

        // Reservations ask for the date, time and party size.
        if (state == 2 || state == 3) {
            // Mode for the reservation dialog: a delivery reservation (3) passes "deliveryorder",
            // and a visit reservation (2) passes its type number, "3".
            new DialogReservation(requireContext(), this, m_order.optString("sp_reservation_max", "0"), state == 3 ? "deliveryorder" : String.valueOf(state + 1)).show();
        }
    }

    /** OK on DialogReservation: the chosen date, time and people, and their texts for the confirm dialog. */
    public void setReservation(String date, String time, String people, String dateText, String timeText) {
        m_reservationDate = date;
        m_reservationTime = time;
        m_reservationPeople = people;
        // Only the joined date and time text is kept for display; the separate values go to the
        // server.
        m_reservationText = dateText + " " + timeText;
    }

    /** Goes back to the order type chosen before (a cancelled reservation). */
    public void change_beforeState2(boolean isCancel) {
        // A non-cancel callback keeps the reservation type.
        if (!isCancel) return;
        m_orderState = m_beforeState;
        applyOrderState();
    }

    private void applyOrderState() {
        // Every item's selection is recomputed from its type, so exactly the item equal to
        // m_orderState is marked.
        if (m_orderStateAdapter != null) {
            for (int i = 0; i < m_orderStateAdapter.getItemCount(); i++) {
                GetOrderStateItem item = m_orderStateAdapter.getItem(i);
                item.setIs_select(toInt(item.getType()) == m_orderState);
            }
            m_orderStateAdapter.notifyDataSetChanged();
        }
        if (binding != null) {
            // The rider's request and the address only matter for a delivery.
            binding.llOdRider.setVisibility(isDelivery() ? View.VISIBLE : View.GONE);
            // Delivery tip and packing depend on the type, so prices are redone on each change.
            updatePrice();
        }
    }

    private boolean isDelivery() {
        // Delivery (0), delivery reservation (3) and drone (8) carry an address, a rider request
        // and a delivery tip.
        return m_orderState == 0 || m_orderState == 3 || m_orderState == 8;
    }

    /** index is the option of DialogOrderMessage (0-5); 5 lets the user type the request. */
    public void deliveryOrderMessage(int index) {
        // The shown text is the dialog's title for the chosen option.
        String title = m_orderMessageDialog != null ? m_orderMessageDialog.getTitle() : "";
        binding.tvOdMsgGroup.setText(title);
        // Option 5 opens a free text field, and m_riderMemo is cleared because getRiderMemo reads
        // the field while it is visible.
        if (index == 5) {
            binding.tvOdMsg.setVisibility(View.VISIBLE);
            binding.tvOdMsg.setText(m_riderMemo);
            binding.tvOdMsg.requestFocus();
            m_riderMemo = "";
        } else {
            binding.tvOdMsg.setVisibility(View.GONE);
            m_riderMemo = title;
        }
    }

    private String getRiderMemo() {
        // A visible free text field wins over the stored option text.
        if (binding.tvOdMsg.getVisibility() == View.VISIBLE) {
            return binding.tvOdMsg.getText().toString().trim();
        }
        return m_riderMemo;
    }

    /** The chosen od_pay_type as a number, 0 while none is chosen. */
    public int getPayType() {
        // Example: type "17" gives 17, and no choice ("") gives 0.
        return toInt(m_payType);
    }

    /** A payment method of BasicPaymentAdapter (or the pay type dialog) was chosen. */
    public void payItemClick(int position, GetOrderItem item) {
        // The type is stored before the door check, which reads it through getPayType.
        m_payType = item.getType();

        // A request to leave the food at the door does not fit a payment on delivery.
        if ((getPayType() == 3 || getPayType() == 4) && isDoorMessage()) {
            // The rider request is reset so the user must pick a request that suits paying on
            // delivery.
            binding.tvOdMsgGroup.setText(R.string.checkout_rider_request_pick);
            m_riderMemo = "";
        }

        View root = getView();
        if (root != null) {
            TextView event = root.findViewById(R.id.tv_pay_event);
            // The event line shows subtext, adding subtext_content on a second line when present,
            // and is hidden when there is no subtext.
            if (!TextUtils.isEmpty(item.getSubtext())) {
                event.setVisibility(View.VISIBLE);
                event.setText(TextUtils.isEmpty(item.getSubtext_content()) ? item.getSubtext() : item.getSubtext() + "\n" + item.getSubtext_content());
                try {
                    // A color string that doesn't parse is caught, and the text keeps its current
                    // color.
                    if (!TextUtils.isEmpty(item.getSubtext_color())) event.setTextColor(Color.parseColor(item.getSubtext_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                event.setVisibility(View.GONE);
            }
            // The card list is shown only for type 17, Velrovex Pay.
            root.findViewById(R.id.rv_velrovex_pay).setVisibility("17".equals(m_payType) ? View.VISIBLE : View.GONE);
        }
        // Any other type hides the cash receipt block, which only a Velrovex Pay card can show.
        if (!"17".equals(m_payType)) {
            binding.llCashReceipt.setVisibility(View.GONE);
        }
        updatePrice();
    }

    /** Whether the rider's request is one of DialogOrderMessage's options 0-2. */
    private boolean isDoorMessage() {
        // With no dialog yet, or a typed request, there is nothing to match. Otherwise the stored
        // memo is compared with the texts of options 0-2.
        if (m_orderMessageDialog == null || binding.tvOdMsg.getVisibility() == View.VISIBLE) return false;
        for (int id : new int[]{R.id.order_del_msg0, R.id.order_del_msg1, R.id.order_del_msg2}) {
            TextView tv = m_orderMessageDialog.findViewById(id);
            if (tv != null && TextUtils.equals(tv.getText(), m_riderMemo)) return true;
        }
        return false;
    }

    /** A payment on delivery (types 3, 4): allowed only without a Velrovex coupon or gift. */
    public void checkMeetPurchase(int position) {
        // The adapter applies the selection and its checks; if allowed, it ends in payItemClick.
        m_basicPaymentAdapter.click(position, true);
    }

    /** A coupon or gift applied after a payment on delivery was chosen: that choice is checked again. */
    private void recheckMeetPurchase() {
        // Only a pay-on-delivery choice (3 or 4) is checked again.
        if (getPayType() != 3 && getPayType() != 4) return;
        for (int i = 0; i < m_basicPayItems.size(); i++) {
            if (!m_basicPayItems.get(i).getIs_select()) continue;
            m_payType = ""; // payItemClick sets it again when the check lets the choice stand
            checkMeetPurchase(i);
        }
    }

    /** Switches between the basic methods and the local currencies; the other list is cleared. */
    public void changePayMethod(boolean isLocal) {
        // The static flag tells other screens that a local currency is the chosen kind.
        isLocalGlobal = isLocal;
        ArrayList<GetOrderItem> other = isLocal ? m_basicPayItems : m_localPayItems;
        for (GetOrderItem item : other) {
            item.setIs_select(false);
        }
        if (isLocal) {
            // Choosing local also hides the card list, the event line and the cash receipt block,
            // which belong to basic methods.
            m_basicPaymentAdapter.notifyDataSetChanged();
            View root = getView();
            if (root != null) {
                root.findViewById(R.id.rv_velrovex_pay).setVisibility(View.GONE);
                root.findViewById(R.id.tv_pay_event).setVisibility(View.GONE);
            }
            binding.llCashReceipt.setVisibility(View.GONE);
        } else {
            m_localPaymentAdapter.notifyDataSetChanged();
        }
    }

    /** A local currency was chosen (LocalPaymentAdapter, GetOrderLocalAdapter). */
    public void selectLocalCurrency(int position) {
        // Out-of-range positions are ignored, and m_payType stays unchanged.
        if (position < 0 || position >= m_localPayItems.size()) return;
        for (int i = 0; i < m_localPayItems.size(); i++) {
            // Exactly one local item stays selected: the one tapped.
            m_localPayItems.get(i).setIs_select(i == position);
        }
        m_payType = m_localPayItems.get(position).getType();
        updatePrice();
    }

    /** Velrovex Pay (type 17) was tapped: its registered cards are shown. */
    public void clickMukPay() {
        View root = getView();
        if (root != null) {
            root.findViewById(R.id.rv_velrovex_pay).setVisibility(View.VISIBLE);
        }
        // payActive gives the card already chosen (or a negative value), which decides the cash
        // receipt block.
        changeVelrovexPay(m_velrovexPayAdapter.payActive());
    }

    /** Type 5 was tapped: a method paid outside the app's cards, so no card stays chosen. */
    public void clickKaKaoRequest() {
        // Clearing the card choice also hides the cash receipt block, which needs a card.
        m_velrovexPayAdapter.selectClear();
        binding.llCashReceipt.setVisibility(View.GONE);
    }

    /** A Velrovex Pay card was chosen; a bank account (pay method "A") can take a cash receipt. */
    public void changeVelrovexPay(int position) {
        m_velrovexPayAdapter.notifyDataSetChanged();
        // Shown only for a chosen card (position 0 or more) whose status allows a cash bill.
        binding.llCashReceipt.setVisibility(position >= 0 && m_velrovexPayAdapter.velrovexPayStatusCashbill() ? View.VISIBLE : View.GONE);
    }

    /** Opens the Velrovex Pay registration page (mode "add"). */
    public void webview_addVelrovexPay(String mode) {
        UserInfo userInfo = MemberManager.getInstance().getUserinfo();
        String url = String.format("%sapp/velrovex_pay_chk.php?mb_idx=%s&mode=%s", "https://www.shop.example/",
                userInfo != null ? userInfo.getMb_idx() : "", mode);
        Intent intent = new Intent(requireContext(), OrderWebViewActivity.class);
        intent.putExtra("od_pay_url", url);
        intent.putExtra("od_pay_title", "먹깨비페이");
        // Started from the activity, so the result returns to the activity with
        // REQUEST_VELROVEX_PAY, not to this fragment.
        requireActivity().startActivityForResult(intent, REQUEST_VELROVEX_PAY);
    }

    /** Velrovex Pay needs the member's email: asked before the card at position is chosen. */
    public void showDialogEmail(int position) {
        // DialogEmail calls saveEmail with this position once an address is given.
        new DialogEmail(requireContext(), this, position).show();
    }

    public void saveEmail(String email, int position) {
        UserInfo userInfo = MemberManager.getInstance().getUserinfo();
        if (userInfo != null) {
            // The address is stored on the in-memory member only.
            userInfo.setMb_email(email);
        }
        // The card is chosen only when the position is inside the list, sentinel slot included.
        if (position >= 0 && position < m_velrovexPayItems.size()) {
            m_velrovexPayAdapter.selectPay(position);
            m_velrovexPayAdapter.notifyDataSetChanged();
        }
    }

    public boolean getAdmCouponStateEnable() {
        JSONObject c = getSelectedCoupon();
        // A coupon whose sp_idx is "0" is an admin coupon; doPayment sends it as cpl_idx_adm.
        return c != null && "0".equals(c.optString("sp_idx"));
    }

    public boolean getGiftCardStateEnable() {
        // Either a gift card amount or a typed gift number counts as a gift in use.
        return m_giftCardAmount > 0 || !TextUtils.isEmpty(m_giftCode);
    }

    private JSONObject getSelectedCoupon() {
        // Example: with 3 coupons, position 2 gives data_coupon[1]; positions 0 and 4 give null.
        if (m_couponPos <= 0 || m_couponPos > m_coupons.length()) return null;
        return m_coupons.optJSONObject(m_couponPos - 1);
    }

    /** position is a row of the coupon dialog: 0 is "no coupon", row k is data_coupon[k-1]. */
    public void couponSelect(int position) {
        if (m_couponDialog != null) {
            // The old row is unchecked before the new one is checked, so the dialog shows one
            // choice.
            m_couponDialog.setCheckPosition(m_couponPos, false);
            m_couponDialog.setCheckPosition(position, true);
        }
        m_couponPos = position;
        JSONObject c = getSelectedCoupon();
        // A chosen coupon shows its price as a minus amount; "no coupon" shows the count again.
        binding.tvDialogCouponsCnt.setText(c != null ? "-" + Utils.makePriceComma(c.optString("cp_price")) + "원" : m_coupons.length() + "장");
        updatePrice();
        // A new coupon may clash with pay on delivery, so that choice is checked again.
        recheckMeetPurchase();
    }

    /** The points typed in DialogPointSelect. */
    public void setPoint(String point) {
        // Commas are stripped before parsing, since toInt alone turns "3,000" into 0.
        int use = TextUtils.isEmpty(point) ? 0 : toInt(point.replace(",", ""));
        if (use < 0) {
            Utils.showToast("포인트를 확인해주세요.");
            return;
        }
        if (use > getMyPoint()) {
            Utils.showToast("보유포인트가 부족합니다.");
            return;
        }
        // The current points are added back because getPayPrice already subtracts them. Example:
        // order 10000 with 2000 points gives 8000 to pay, so up to 10000 is accepted.
        if (use > getPayPrice() + m_pointAmount) {
            Utils.showToast("결제금액보다 많은 포인트를 사용할 수 없습니다.");
            return;
        }
        m_pointAmount = use;
        // Zero use shows the balance again instead of a discount.
        binding.tvDialogPoint.setText(use > 0 ? "-" + Utils.makePriceComma(String.valueOf(use)) + "P" : Utils.makePriceComma(String.valueOf(getMyPoint())) + "P");
        updatePrice();
        // The dialog closes only on success; after a rejected entry it stays open with its toast.
        if (m_pointDialog != null) m_pointDialog.complete(point);
    }

    /** The frequent-customer points typed in DialogFrequentSelect. */
    public void setFrequent(String code) {
        int use = TextUtils.isEmpty(code) ? 0 : toInt(code.replace(",", ""));
        // Unlike points, no negative check is made here.
        if (use > getMyFrequent()) {
            Utils.showToast("보유한 단골 포인트가 부족합니다.");
            return;
        }
        // The amount already used is added back, as in setPoint.
        if (use > getPayPrice() + m_frequentAmount) {
            Utils.showToast("결제금액보다 많이 사용할 수 없습니다.");
            return;
        }
        m_frequentAmount = use;
        // Zero use leaves the row text empty.
        binding.tvDialogFrequent.setText(use > 0 ? "-" + Utils.makePriceComma(String.valueOf(use)) + "원" : "");
        updatePrice();
        if (m_frequentDialog != null) m_frequentDialog.complete(code);
    }

    /**
     * The gift number typed in DialogGiftSelect. It goes to the server with the order (od_gift),
     * which applies it when the order is settled.
     */
    public void setGift(String code) {
        // Blank or whitespace-only input is rejected, and the dialog's listener state is reset.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            Utils.showToast("선물 번호를 입력해주세요.");
            if (m_giftDialog != null) m_giftDialog.setGiftSelectListenerChange(false);
            return;
        }
        // The gift number isn't priced here; updatePrice is not called.
        m_giftCode = code.trim();
        binding.tvGiftNum.setText(m_giftCode);
        recheckMeetPurchase();
        if (m_giftDialog != null) m_giftDialog.complete(code);
    }

    private int getMyPoint() {
        // Non-numeric balances count as 0.
        return toInt(m_order.optString("mb_point"));
    }

    private int getMyFrequent() {
        return toInt(m_order.optString("mf_point"));
    }

    /** The menus' sum (the basket's total, else the insert's). */
    private int getOrderPrice() {
        int price = toInt(m_totalPriceSum);
        // TOTAL_PRICE_SUM is used when it parses above 0; otherwise the insert's total_price_sum.
        return price > 0 ? price : toInt(m_order.optString("total_price_sum"));
    }

    private int getDiscount() {
        JSONObject c = getSelectedCoupon();
        int coupon = c != null ? toInt(c.optString("cp_price")) : 0;
        // The packing amount counts only for takeout (1).
        int packing = m_orderState == 1 ? toInt(m_order.optString("od_packing_amount")) : 0;
        // Example: a 2000 coupon, 1000 points and 500 frequent points on a takeout order with 1000
        // packing give a discount of 4500.
        return coupon + packing + m_pointAmount + m_frequentAmount + m_giftCardAmount;
    }

    /** What is left to pay: menus and delivery tip less every discount, never below 0. */
    private int getPayPrice() {
        int delivery = isDelivery() ? m_deliveryAmount : 0;
        // Example: order 15000 with delivery, a 3000 tip and 3000 of discounts gives 15000; the
        // same order as takeout drops the tip.
        return Math.max(0, getOrderPrice() + delivery - getDiscount());
    }

    private void updatePrice() {
        // Callbacks can arrive after onDestroyView, so no view, no update.
        if (binding == null) return;
        View root = binding.getRoot();
        int delivery = isDelivery() ? m_deliveryAmount : 0;
        ((TextView) root.findViewById(R.id.tv_get_order_price)).setText(getString(R.string.checkout_price, Utils.makePriceComma(String.valueOf(getOrderPrice()))));
        ((TextView) root.findViewById(R.id.tv_get_order_delivery_price)).setText(getString(R.string.checkout_delivery_price, Utils.makePriceComma(String.valueOf(delivery))));
        ((TextView) root.findViewById(R.id.tv_get_order_discount_price)).setText(getString(R.string.checkout_discount_price, Utils.makePriceComma(String.valueOf(getDiscount()))));
        String total = Utils.makePriceComma(String.valueOf(getPayPrice()));
        ((TextView) root.findViewById(R.id.tv_get_order_total_price)).setText(getString(R.string.checkout_total_price, total));
        binding.btnOrderPayment.setText(getString(R.string.checkout_pay_button, total));
        if (m_basicPaymentAdapter != null) {
            // The adapter gets the new pay price and the point balance, which its own checks may
            // use.
            m_basicPaymentAdapter.setPointAndPrice(getPayPrice(), getMyPoint());
        }
    }

    public void saveBirth(String birth, String name) {
        m_birth = birth != null ? birth : "";
        m_birthName = name != null ? name : "";
        // Runs the checks again, now with the given birth date.
        orderConfirm();
    }

    public void cancelBirth() {
        Utils.showToast("주류 주문은 성인인증 후 가능합니다.");
    }

    /** Age from a yyyy-MM-dd birth date, as counted in Korea for alcohol (by birth year). */
    private boolean isAdult(String birth) {
        if (birth == null || birth.length() < 4) return false;
        // A non-numeric year gives 0 and fails the year > 0 test.
        int year = toInt(birth.substring(0, 4));
        int now = Calendar.getInstance().get(Calendar.YEAR);
        // Only years are compared: anyone born 19 or more years before the current year passes,
        // whatever the month.
        return year > 0 && now - year >= 19;
    }

    /** Checks the form, then shows DialogOrderConfirm, whose OK calls checkPaymentStatus. */
    private void orderConfirm() {
        View root = binding.getRoot();
        String addr1 = m_order.optString("od_addr1");
        String addr2 = ((EditText) root.findViewById(R.id.et_get_order_addr_detail)).getText().toString().trim();
        String hp = ((EditText) root.findViewById(R.id.et_get_order_hp)).getText().toString().trim();

        // Checks run in order and the first failure stops with a toast or dialog: pay type,
        // address, phone, reservation, card, cash receipt number, adult.
        if (TextUtils.isEmpty(m_payType)) {
            Utils.showToast("결제수단을 선택해주세요.");
            return;
        }
        // A delivery needs either a road address or a jibun address from the insert.
        if (isDelivery() && TextUtils.isEmpty(addr1) && TextUtils.isEmpty(m_order.optString("od_addr3"))) {
            Utils.showToast("배달 주소를 확인해주세요.");
            return;
        }
        if (TextUtils.isEmpty(hp)) {
            Utils.showToast("연락처를 입력해주세요.");
            return;
        }
        // A reservation without date or time reopens the reservation dialog instead of failing.
        if ((m_orderState == 2 || m_orderState == 3) && (TextUtils.isEmpty(m_reservationDate) || TextUtils.isEmpty(m_reservationTime))) {
            new DialogReservation(requireContext(), this, m_order.optString("sp_reservation_max", "0"), m_orderState == 3 ? "deliveryorder" : String.valueOf(m_orderState + 1)).show();
            return;
        }
        // Velrovex Pay needs a chosen card; the registration slot doesn't count.
        if ("17".equals(m_payType) && m_velrovexPayAdapter.payActive() < 0) {
            Utils.showToast("결제할 카드를 선택해주세요.");
            return;
        }
        // The receipt number is needed only when the block is visible and Y is checked.
        if (binding.llCashReceipt.getVisibility() == View.VISIBLE && binding.cbCashReceiptY.isChecked() && TextUtils.isEmpty(getCashbillNumber())) {
            Utils.showToast("현금영수증 번호를 입력해주세요.");
            return;
        }
        if (m_bAlcol) {
            UserInfo userInfo = MemberManager.getInstance().getUserinfo();
            // A birth date given in DialogBirth wins over the member's stored one; with neither,
            // the dialog asks for it.
            String birth = !TextUtils.isEmpty(m_birth) ? m_birth : (userInfo != null ? userInfo.getMb_birth() : "");
            if (TextUtils.isEmpty(birth)) {
                new DialogBirth(requireContext(), this).show();
                return;
            }
            if (!isAdult(birth)) {
                Utils.showToast("주류는 성인만 주문할 수 있습니다.");
                return;
            }
        }

        DialogOrderConfirm dialog = new DialogOrderConfirm(requireContext(), this,
                isDelivery() ? (addr1 + " " + addr2).trim() : "", isDelivery() ? "[지번] " + m_order.optString("od_addr3") : "", hp, m_ceoMemo);
        // A drone order is shown as type 0.
        dialog.addReservation(m_orderState == 8 ? 0 : m_orderState, m_reservationPeople, m_reservationText,
                binding.cbRecycleBowl.isChecked() ? "Y" : "N");
        // Only delivery types show the rider request.
        if (isDelivery()) dialog.addRiderMemo(getRiderMemo());
        UserInfo userInfo = MemberManager.getInstance().getUserinfo();
        // Velrovex Pay also shows the member's email.
        if ("17".equals(m_payType) && userInfo != null) dialog.addEmail(userInfo.getMb_email());
        dialog.show();
    }

    private String getCashbillNumber() {
        EditText et = binding.cbForbusiness.isChecked() ? binding.etForbusiness : binding.etForpersonal;
        // Hyphens are removed, so "010-1234" is sent as "0101234".
        return et.getText().toString().replace("-", "").trim();
    }

    /** OK on DialogOrderConfirm: the order is settled and paid. */
    public void checkPaymentStatus(boolean isConfirm) {
        // A cancelled confirmation does nothing.
        if (isConfirm) {
            doPayment();
        }
    }

    private void doPayment() {
        View root = binding.getRoot();
        String addr2 = ((EditText) root.findViewById(R.id.et_get_order_addr_detail)).getText().toString().trim();
        String hp = ((EditText) root.findViewById(R.id.et_get_order_hp)).getText().toString().trim();
        // Example: position 3 is sent as "4", and drone (8) as "9".
        String deliveryType = m_orderState == 8 ? "9" : String.valueOf(m_orderState + 1);
        JSONObject coupon = getSelectedCoupon();
        String cplIdx = "", cplIdxAdm = "";
        if (coupon != null) {
            // An admin coupon (sp_idx "0") goes in cpl_idx_adm and a store coupon in cpl_idx,
            // never both.
            if ("0".equals(coupon.optString("sp_idx"))) cplIdxAdm = coupon.optString("cpl_idx");
            else cplIdx = coupon.optString("cpl_idx");
        }
        String trade = "", identity = "";
        // A cash receipt is sent only when the block is visible and Y is checked; otherwise trade
        // and number are empty.
        if (binding.llCashReceipt.getVisibility() == View.VISIBLE && binding.cbCashReceiptY.isChecked()) {
            trade = binding.cbForbusiness.isChecked() ? "2" : "1";
            identity = getCashbillNumber();
        }
        // A gift card index wins over a typed gift number.
        String gift = !TextUtils.isEmpty(m_giftCardIdx) ? m_giftCardIdx : m_giftCode;
        String lat = ShareData.getInstance().getPfData("od_latitude", "");
        String lng = ShareData.getInstance().getPfData("od_longitude", "");
        String bcCode = ShareData.getInstance().getPfData("od_bc_code");
        String delivery = String.valueOf(isDelivery() ? m_deliveryAmount : 0);
        // The packing amount is sent only for takeout; other types send an empty string.
        String packing = m_orderState == 1 ? m_order.optString("od_packing_amount") : "";

        boolean reserved = m_orderState == 2 || m_orderState == 3;
        // A market basket is settled by the market's script, which takes the same form.
        final String marketUrl = new RequestOrderUpdateMarket(requireContext()).getUrl();
        // Both requests take the same fields; for a market basket only the URL is replaced, by the
        // market script's.
        RequestOrderUpdateCheck r = !m_isMarket ? new RequestOrderUpdateCheck(requireContext()) : new RequestOrderUpdateCheck(requireContext()) {
            @Override
            public String getUrl() {
                return marketUrl;
            }
        };
        r.setOd_num(m_order.optString("od_num"));
        r.setOd_zip(m_order.optString("od_zip"));
        r.setOd_addr1(m_order.optString("od_addr1"));
        r.setOd_addr2(addr2);
        r.setOd_addr3(m_order.optString("od_addr3"));
        r.setOd_hp(hp);
        // These fields are always sent fixed: no safe number, no extra point sources, and not a
        // represented order.
        r.setOd_safe_hp_yn("N");
        r.setOd_pay_type(m_payType);
        r.setOd_point_amount(String.valueOf(m_pointAmount));
        r.setCpl_idx(cplIdx);
        r.setCpl_idx_adm(cplIdxAdm);
        r.setOd_msg(m_ceoMemo);
        r.setOd_rider_memo(isDelivery() ? getRiderMemo() : "");
        r.setOd_disposable_chk(binding.cbOrderDisposableChk.isChecked() ? "Y" : "N");
        r.setOd_delivery_amount(delivery);
        r.setOd_lat(lat);
        r.setOd_lng(lng);
        r.setBc_code(bcCode);
        r.setOd_zrp_point_amount("0");
        r.setOd_dgb_amount("0");
        r.setOd_delivery_type(deliveryType);
        // Reservations send "date time"; the people count is sent only for a visit reservation
        // (2).
        r.setOd_reservation_date(reserved ? m_reservationDate + " " + m_reservationTime : "");
        r.setOd_reservation_people(m_orderState == 2 ? m_reservationPeople : "");
        r.setOd_packing_amount(packing);
        r.setOd_cashbill_trade(trade);
        r.setOd_cashbill_identity_num(identity);
        r.setIsRepresent("N");
        r.setOd_use_bowl(binding.cbRecycleBowl.isChecked() ? "Y" : "N");
        // A market basket leaves out total_price_sum.
        if (!m_isMarket) r.setTotal_price_sum(String.valueOf(getOrderPrice()));
        r.setIsFree(m_isFree ? "Y" : "N");
        r.setOd_frequent_cash_amount(String.valueOf(m_frequentAmount));
        r.setOd_gift(gift);
        r.setOd_gift_point_amount(String.valueOf(m_giftCardAmount));

        // The progress dialog is closed in both listeners; a detached fragment skips the close in
        // the success path.
        ProgressOrderDialog.setInstance(requireActivity()).showProgress("GetOrderFragment doPayment 1");
        r.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> req, JSONObject response) {
                Activity activity = getActivity();
                // The answer may arrive after the fragment left its activity; then it is ignored.
                if (activity == null) return;
                ProgressOrderDialog.setInstance(activity).closeProgress("GetOrderFragment doPayment 2");
                String result = response.optString("result");
                if ("ok".equals(result)) {
                    // The phone is saved so initOrderInfo can prefill it next time.
                    ShareData.getInstance().savePfData("order_ph", hp);
                    paid(response);
                } else if ("change".equals(result)) {
                    // The delivery tip changed since the order was made: pay with the new one?
                    new DialogDeliveryChange(activity, GetOrderFragment.this, response.optString("result_text"),
                            Utils.makePriceComma(response.optString("dc_manual1")), Utils.makePriceComma(response.optString("dc_manual2")), msg -> {
                        // Accepting the new tip sets dc_manual2 as the delivery amount and sends
                        // the whole request again.
                        m_deliveryAmount = toInt(response.optString("dc_manual2"));
                        updatePrice();
                        doPayment();
                    }).show();
                } else {
                    // Any other result shows the server's text, and the user stays on the form.
                    Utils.showToast(response.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> req, HttpError error) {
                Activity activity = getActivity();
                // The progress dialog is closed only while an activity is still attached, but the
                // toast always shows.
                if (activity != null) ProgressOrderDialog.setInstance(activity).closeProgress("GetOrderFragment doPayment 3");
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        r.send(requireContext());
    }

    /**
     * The order is settled: a method paid online goes on to the pay page of od_pay_url; without a
     * page (payment on delivery, points...) the order is done and MainActivity shows the orders.
     */
    private void paid(JSONObject response) {
        GiftUseListFragment.Constants.clearSavedGiftGlIdx(requireContext());
        // The saved gift card index and the basket count are cleared once the order is settled.
        Define.g_nBasketCount = 0;
        String payUrl = response.optString("od_pay_url");
        Intent intent;
        if (!TextUtils.isEmpty(payUrl)) {
            intent = new Intent(requireContext(), OrderWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("od_pay_url", payUrl);
            // The answer's od_num is used, or the insert's when the answer has none.
            intent.putExtra("od_num", response.optString("od_num", m_order.optString("od_num")));
        } else {
            Utils.showToast(response.optString("result_text"));
            intent = new Intent(requireContext(), MainActivity.class);
            intent.putExtra("isSuccessOrder", true);
            // Without a pay page, the whole task is replaced by a fresh MainActivity flagged with
            // isSuccessOrder.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("isMarket", m_isMarket);
        // A local-food basket (a '2' in the first two sp_delivery_type flags, as the basket reads them)
        String flags = m_order.optString("sp_delivery_type");
        // Example: flags "21000" or "12000" mark local food; "11000" does not.
        boolean localFood = flags.startsWith("2") || flags.startsWith("2", 1);
        intent.putExtra("isLocal", localFood || "Y".equalsIgnoreCase(m_order.optString("isLocal"))); // a local-product basket too (the insert's isLocal, as mk043's)
        intent.putExtra("isLocalFood", localFood);
        startActivity(intent);
    }

    private static int toInt(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        try {
            // Trims and parses as an int; example: "1500.9" fails and goes to the double parse.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                // The double parse truncates, so "1500.9" gives 1500. Null, empty or text such as
                // "3,000" gives 0.
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed view isn't kept; later callbacks must check for
        // null.
        binding = null;
    }
}
