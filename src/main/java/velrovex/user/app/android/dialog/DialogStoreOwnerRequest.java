/*
 * A bottom-anchored dialog where the user writes a request for the store owner, either by typing
 * it or by picking one of their saved requests. Saved requests arrive in a JSON response and are
 * parsed into apiRequestItems, then drawn as checkbox rows. selectedRequest is the shared state
 * that links the checked row to the text field: checking a row copies its text into the field and
 * unchecks the others. The delete button removes a memo on the server, in the local store and in
 * the list, then redraws the rows. Confirm passes the trimmed field text to OkBtnListener and
 * closes the dialog.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.StoreRequestItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreRequestDelete;
import velrovex.user.app.android.util.OrderMemberMemoDAO;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogStoreOwnerRequest extends Dialog implements View.OnClickListener {

    Context m_context;
    /**
     * Text passed in by the caller, used to fill the field only when no saved request is
     * preselected and it is not the "none" placeholder string.
     */
    String currentText;
    String storeId; // 가게 ID
    EditText et_store_request;
    ImageView iv_close;
    TextView tv_confirm;
    OkBtnListener listener;
    LinearLayout ll_empty_state; // 빈 상태 레이아웃
    LinearLayout ll_recent_requests_container; // 최근 요청 사항들을 담을 컨테이너
    TextView tv_char_count; // 글자 수 카운터
    LinearLayout ll_recent_request; // 최근 요청하신 사항들 제목

    // API 응답 기반 요청사항 데이터 (백엔드에서 온 데이터)
    private List<StoreRequestItem> apiRequestItems = new ArrayList<>();
    
    // 현재 선택된 요청 메시지
    private String selectedRequest = "";

    /**
     * Uses an empty store ID and no saved requests, so the list opens in its empty state.
     */
    public DialogStoreOwnerRequest(@NonNull Context context,
                                   OkBtnListener listener,
                                   String currentText) {
        this(context, listener, currentText, "");
    }

    /**
     * Passes a null response, so nothing is parsed and the empty state is shown.
     */
    public DialogStoreOwnerRequest(@NonNull Context context,
                                   OkBtnListener listener,
                                   String currentText,
                                   String storeId) {
        this(context, listener, currentText, storeId, null);
    }

    public DialogStoreOwnerRequest(@NonNull Context context,
                                 OkBtnListener listener,
                                 String currentText,
                                 String storeId,
                                 JSONObject apiResponse) {
        super(context);
        m_context = context;
        this.listener = listener;
        this.currentText = currentText;
        this.storeId = storeId;

        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_store_owner_request);

        // 다이얼로그 크기 설정
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // For example, a display 2400 pixels tall gives a dialog height of 1920 pixels, while
            // the width spans the screen.
            int height = (int) (size.y * 0.8); // 화면 높이의 80%
            layoutParams.height = height;
            
            // 아래쪽에서 나타나도록 gravity 설정
            window.setGravity(Gravity.BOTTOM);
        }

        // API 응답 데이터가 있으면 파싱
        if (apiResponse != null) {
            // Fills apiRequestItems before any views exist; a parsing error is only logged and
            // keeps whatever items were already added.
            parseApiResponseData(apiResponse);
        }

        // Order matters: views must be found before setCurrentText writes to the field, and
        // setCurrentText sets selectedRequest before updateRecentRequestsUI decides which row
        // starts checked.
        initViews();
        setCurrentText();
        updateRecentRequestsUI();
    }

    private void initViews() {
        tv_confirm = findViewById(R.id.tv_confirm);
        et_store_request = findViewById(R.id.et_store_request);
        iv_close = findViewById(R.id.iv_close);
        ll_empty_state = findViewById(R.id.ll_empty_state);
        ll_recent_requests_container = findViewById(R.id.ll_recent_requests_container);
        ll_recent_request = findViewById(R.id.ll_recent_request);
        tv_char_count = findViewById(R.id.tv_char_count);

        tv_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // 글자 수 카운터 설정
        et_store_request.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText calls made when a row is checked, so
                // the counter always matches the field.
                updateCharCount(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 초기 글자 수 설정
        updateCharCount(et_store_request.getText().length());
    }

    private void updateCharCount(int count) {
        // Shows the current length against a fixed 60; for example, 12 characters shows "12 / 60".
        tv_char_count.setText(count + " / 60");
    }

    /**
     * 현재 텍스트 설정
     */
    private void setCurrentText() {
        // API 응답에서 기본 선택된 항목이 있으면 우선 사용 (첫번째가 isChecked=true)
        if (!apiRequestItems.isEmpty() && apiRequestItems.get(0).isChecked()) {
            // Parsing marks only index 0 as checked, so the first saved request wins over
            // currentText and also becomes selectedRequest.
            String firstChecked = apiRequestItems.get(0).getOmm_memo();
            et_store_request.setText(firstChecked);
            et_store_request.setSelection(firstChecked.length());
            selectedRequest = firstChecked;
        }
        // 그렇지 않으면 전달받은 currentText 사용
        else if (!TextUtils.isEmpty(currentText) && !currentText.equals(m_context.getString(R.string.order_owner_request_none))) {
            // Reached only when no saved request is preselected; selectedRequest stays empty here,
            // so no row starts checked.
            et_store_request.setText(currentText);
            et_store_request.setSelection(currentText.length());
        }
    }

    /**
     * 최근 요청 사항들 UI 업데이트
     */
    private void updateRecentRequestsUI() {
        // 기존 뷰들 제거
        ll_recent_requests_container.removeAllViews();

        // API에서 받은 요청 사항들 추가
        if (!apiRequestItems.isEmpty()) {
            // Rows are rebuilt from scratch each time this runs, including after every delete. A
            // row is checked when its text equals selectedRequest, so the assignment below leaves
            // the value unchanged, and rows with the same text would all show as checked.
            boolean isFirstItem = true;
            for (int i = 0; i < apiRequestItems.size(); i++) {
                StoreRequestItem apiItem = apiRequestItems.get(i);
                View itemView = LayoutInflater.from(m_context).inflate(R.layout.item_recent_request, ll_recent_requests_container, false);

                CheckBox cb_request = itemView.findViewById(R.id.cb_request);
                final TextView tv_request_text = itemView.findViewById(R.id.tv_request_text);
                TextView iv_delete = itemView.findViewById(R.id.iv_delete);

                tv_request_text.setText(apiItem.getOmm_memo());
                
                // 체크 상태 명시적으로 설정
                cb_request.setChecked(apiItem.getOmm_memo().equals(selectedRequest));

                // 첫 번째 체크된 항목을 초기 선택으로 설정
                if (cb_request.isChecked() && isFirstItem) {
                    selectedRequest = apiItem.getOmm_memo();
                    isFirstItem = false;
                }

                // 체크박스 클릭 시 텍스트필드 업데이트 및 다른 체크박스 해제
                cb_request.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedRequest = apiItem.getOmm_memo();
                            et_store_request.setText(apiItem.getOmm_memo());
                            et_store_request.setSelection(apiItem.getOmm_memo().length()); // 커서를 텍스트 끝으로 이동
                            
                            // 다른 모든 체크박스 해제
                            updateCheckboxStates();
                        } else {
                            if (selectedRequest.equals(apiItem.getOmm_memo())) {
                                selectedRequest = "";
                                et_store_request.setText("");
                            }
                        }
                    }
                });

                // 텍스트 클릭 시 체크박스 토글
                tv_request_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles through the checkbox, so the listener above does all the work.
                        cb_request.setChecked(!cb_request.isChecked());
                    }
                });

                // 삭제 버튼 클릭
                final int position = i;
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the item object, and the item, not the index, is what later gets
                        // removed from the list.
                        deleteRequestFromServer(apiItem, position);
                    }
                });

                ll_recent_requests_container.addView(itemView);
            }
        }

        // 빈 상태와 요청 목록 표시 제어
        if (apiRequestItems.isEmpty()) {
            // With no saved requests, the title and the container are hidden and only the
            // empty-state layout shows.
            ll_empty_state.setVisibility(View.VISIBLE);
            ll_recent_request.setVisibility(View.GONE);
            ll_recent_requests_container.setVisibility(View.GONE);
        } else {
            ll_empty_state.setVisibility(View.GONE);
            ll_recent_request.setVisibility(View.VISIBLE);
            ll_recent_requests_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 체크박스 상태 업데이트 (단일 선택 로직)
     */
    private void updateCheckboxStates() {
        // Reads each row's text back from its TextView and checks only the rows equal to
        // selectedRequest, so exactly the selected text stays checked.
        for (int i = 0; i < ll_recent_requests_container.getChildCount(); i++) {
            View itemView = ll_recent_requests_container.getChildAt(i);
            CheckBox cb_request = itemView.findViewById(R.id.cb_request);
            TextView tv_request_text = itemView.findViewById(R.id.tv_request_text);
            String requestText = tv_request_text.getText().toString();
            
            // 현재 선택된 요청과 일치하는 체크박스만 체크
            boolean shouldBeChecked = requestText.equals(selectedRequest);
            
            // 체크박스 상태 업데이트 (무한 루프 방지를 위해 리스너 임시 제거)
            cb_request.setOnCheckedChangeListener(null);
            // The listener was detached on the line before, so this change fires no callback and
            // cannot re-enter this method.
            cb_request.setChecked(shouldBeChecked);
            
            // 리스너 재설정
            cb_request.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String requestText = tv_request_text.getText().toString();
                    if (isChecked) {
                        selectedRequest = requestText;
                        et_store_request.setText(requestText);
                        et_store_request.setSelection(requestText.length());
                        // 다른 모든 체크박스 해제
                        updateCheckboxStates();
                    } else {
                        if (selectedRequest.equals(requestText)) {
                            selectedRequest = "";
                            et_store_request.setText("");
                        }
                    }
                }
            });
            
            // 클릭 리스너도 재설정
            tv_request_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_request.setChecked(!cb_request.isChecked());
                }
            });
        }
    }

    /**
     * Receives the confirmed text, which is an empty string if the field was cleared.
     */
    public interface OkBtnListener {
        public void setRequest(String request);
    }

    @Override
    public void onClick(View view) {
        // Closing does not notify the listener, so the caller gets no new value.
        if (view.getId() == R.id.iv_close) {
            // 닫기
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // 확인
            String request = et_store_request.getText().toString().trim();
            // Trimmed before it is sent, so "  no onions  " becomes "no onions"; an empty field is
            // passed on as "".
            listener.setRequest(request);
            dismiss();
        }
    }

    /**
     * API 응답 데이터 파싱
     */
    private void parseApiResponseData(JSONObject response) {
        try {
            // Needs a non-null "od_member_memo" array; any other shape leaves apiRequestItems
            // untouched.
            if (response != null && response.has("od_member_memo") &&
                response.isNull("od_member_memo") == false) {

                JSONArray requestsArray = response.getJSONArray("od_member_memo");
                apiRequestItems.clear();

                for (int i = 0; i < requestsArray.length(); i++) {
                    JSONObject itemObj = requestsArray.getJSONObject(i);

                    // A missing number defaults to 0 and a missing string to "".
                    int omm_idx = itemObj.optInt("omm_idx", 0);
                    int mb_idx = itemObj.optInt("mb_idx", 0);
                    int sp_idx = itemObj.optInt("sp_idx", 0);
                    String omm_memo = itemObj.optString("omm_memo", "");
                    String omm_regdate = itemObj.optString("omm_regdate", "");
                    String omm_editdate = itemObj.optString("omm_editdate", "");

                    // 첫 번째 항목을 체크된 상태로 설정 (기본 선택)
                    boolean isChecked = (i == 0);

                    // Entries with an empty memo are skipped. Because the checked flag is tied to
                    // index 0 of the JSON array, an empty first entry means no kept item is marked
                    // checked.
                    if (!TextUtils.isEmpty(omm_memo)) {
                        StoreRequestItem item = new StoreRequestItem(isChecked, omm_idx, mb_idx, sp_idx, omm_memo, omm_regdate, omm_editdate);
                        apiRequestItems.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // Any error, such as an array element that is not an object, stops the loop; items
            // added before it remain.
            e.printStackTrace();
        }
    }

    /**
     * 서버에서 요청사항 삭제 API 호출
     */
    private void deleteRequestFromServer(StoreRequestItem item, int position) {
        // Server success, a server error and a failure to send each delete the memo locally by
        // omm_idx, drop the item from the list and redraw the rows. On success the item is dropped
        // even if the local delete throws.
        try {
            RequestStoreRequestDelete request = new RequestStoreRequestDelete(m_context);
            // The server identifies the memo by omm_idx, sent as a string.
            request.setOmm_idx(String.valueOf(item.getOmm_idx()));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject response) {
                    try {
                        // 로컬 DB에서도 삭제
                        OrderMemberMemoDAO dao = new OrderMemberMemoDAO(m_context);
                        dao.deleteMemo(item.getOmm_idx());

                        // 리스트에서도 제거
                        apiRequestItems.remove(item);
                        // The redraw keeps selectedRequest, so if the deleted memo was selected,
                        // its text stays in the field and no row is checked unless another row has
                        // the same text.
                        updateRecentRequestsUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // API는 성공했지만 로컬 처리 실패시에도 UI에서는 제거
                        apiRequestItems.remove(item);
                        updateRecentRequestsUI();
                    }
                }
            });

            request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    try {
                        // 네트워크 오류시에도 로컬 DB에서는 삭제
                        OrderMemberMemoDAO dao = new OrderMemberMemoDAO(m_context);
                        dao.deleteMemo(item.getOmm_idx());

                        apiRequestItems.remove(item);
                        updateRecentRequestsUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            request.send(m_context);
        } catch (Exception e) {
            e.printStackTrace();
            // 예외 발생시에도 로컬 DB에서는 삭제
            OrderMemberMemoDAO dao = new OrderMemberMemoDAO(m_context);
            // This local delete sits outside any try block, so an exception here goes back up to
            // the click handler.
            dao.deleteMemo(item.getOmm_idx());

            apiRequestItems.remove(item);
            updateRecentRequestsUI();
        }
    }
}
