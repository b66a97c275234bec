package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.DelectMessageEntity;
import com.velmemex.educationapp.entity.GetMessageListEntity;
import com.velmemex.educationapp.response.MessageInfoModel;
import com.velmemex.educationapp.response.MessageListModel;
import com.velmemex.educationapp.response.MessageTypeListModel;
import com.velmemex.educationapp.response.MessagesInfoResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.utils.CommonDialog;

public class MessageListActivity extends BaseYActivity implements SwipeRefreshLayout.OnRefreshListener,
        MySwipeRefreshLayout.MyScollListener {
    private static final String MTA_NAME = "MessageListActivity";
    public static final String MESSAGE_ACTION = "MessageListAction";
    public static final int REQUEST_CODE = 10001;
    public static final int RESPONSE_CODE1 = 10002;
    private static final String TAG = "MessageListActivity";
    private static final int ALL_TYPE = 0;
    /**
     * These must equal the type values the server returns, because checkRemind and checkSystem
     * compare against them directly.
     */
    private static final int REMIND_TYPE = 1;//类型值
    private static final int SYSTEM_TYPE = 2;//是为了筛选，1提醒，2系统
    /**
     * Starts on remind, matching initWidget, which shows the remind layout first.
     */
    private int nowType = REMIND_TYPE;//是为了判断最后点击的是哪一个
    private int requestType = ALL_TYPE;//请求的是哪些数据


    private int remindPageNum = 1;
    private int systemPageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.activity_message_list_remind_img)
    ImageView remindImg;
    @BindView(R.id.activity_message_list_remind_tv)
    TextView remindTv;
    @BindView(R.id.activity_message_list_remind_click_ll)
    LinearLayout remindLl;
    @BindView(R.id.activity_message_list_system_img)
    ImageView systemImg;
    @BindView(R.id.activity_message_list_system_tv)
    TextView systemTv;
    @BindView(R.id.activity_message_list_system_click_ll)
    LinearLayout systemLl;

    @BindView(R.id.activity_message_list_remind_ll)
    LinearLayout remindAllLl;
    @BindView(R.id.activity_message_list_system_ll)
    LinearLayout systemAllLl;
    @BindView(R.id.activity_message_list_remind_srl)
    MySwipeRefreshLayout remindSrl;
    @BindView(R.id.activity_message_list_remind_noinfoview)
    NoInfoView remindNoInfoView;
    @BindView(R.id.activity_message_list_system_srl)
    MySwipeRefreshLayout systemSrl;
    @BindView(R.id.activity_message_list_system_noinfoview)
    NoInfoView systemNoInfoView;
    private MyHasLoadMoreAdapter remindAdapter;
    private MyHasLoadMoreAdapter systemAdapter;

    /**
     * The adapters keep these exact list instances. They are only cleared, added to and removed
     * from, never reassigned, so notify calls reach the data shown.
     */
    private List<MessageInfoModel> remindMessageList;
    private List<MessageInfoModel> systemMessageList;

    private boolean remindHasNextPage = false;
    private boolean systemHasNextPage = false;

    private MyBroadcastReceiver myBroadcastReceiver;

    //message count
    @BindView(R.id.activity_message_list_remind_count_tv)
    TextView remindCountTv;
    @BindView(R.id.activity_message_list_system_count_tv)
    TextView systemCountTv;
    private int remindCount = 0;
    private int systemCount = 0;

    private CommonDialog commonDialog;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
        initInfo(1, ALL_TYPE);
        // The receiver is created before it is registered, because startOrStopBroadcast uses this
        // field.
        myBroadcastReceiver = new MyBroadcastReceiver();
        startOrStopBroadcast(true);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setSwipRefreshLayoutShow(remindAllLl, systemAllLl);
        initView();
    }

    private void initView() {
        remindSrl.setRefreshColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        systemSrl.setRefreshColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        remindSrl.setInRefreshListener(MessageListActivity.this);
        systemSrl.setInRefreshListener(MessageListActivity.this);
        remindSrl.setMyScollListener(MessageListActivity.this);
        systemSrl.setMyScollListener(MessageListActivity.this);
        // The adapters must exist before they are handed to the refresh layouts.
        initAdapter();
        remindSrl.setAdapter(remindAdapter);
        systemSrl.setAdapter(systemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData. unregisterReceiver throws if the receiver was
        // never registered.
        startOrStopBroadcast(false);
    }

    //接收详情页传回的已读和反馈状态，刷新对应条目和数字
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initBundle(intent);
        }
    }

    private void startOrStopBroadcast(boolean bool) {
        if (bool) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(MESSAGE_ACTION);
            MessageListActivity.this.registerReceiver(myBroadcastReceiver, intentFilter);
        } else {
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    private void initAdapter() {
        remindAdapter = new MyHasLoadMoreAdapter<MessageInfoModel>(aty,
                remindMessageList, getItemType(REMIND_TYPE)) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, MessageInfoModel messageInfoModel) {
                setHolder(holder, messageInfoModel);
            }
        };
        systemAdapter = new MyHasLoadMoreAdapter<MessageInfoModel>(aty,
                systemMessageList, getItemType(SYSTEM_TYPE)) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, MessageInfoModel messageInfoModel) {
                setHolder(holder, messageInfoModel);
            }
        };
    }


    private void setHolder(ViewHolder holder, MessageInfoModel messageInfoModel) {
        TextView titleTv = holder.getView(R.id.item_activity_message_list_title_tv);
        holder.setText(R.id.item_activity_message_list_content_tv, messageInfoModel.getContent());
        holder.setText(R.id.item_activity_message_list_time_tv, messageInfoModel.getDate());
        titleTv.setText(messageInfoModel.getTitle());
        if (messageInfoModel.isHasRead()) {
            holder.setViewShowOrGone(R.id.item_activity_message_list_noread_img, View.GONE);
        } else {
            holder.setViewShowOrGone(R.id.item_activity_message_list_noread_img, View.VISIBLE);
        }
        // A confirmType of 0 needs no feedback. 1 shows the pending badge. Any other value shows
        // the done badge.
        if (messageInfoModel.getConfirmType() == 0) {
            holder.setViewShowOrGone(R.id.item_activity_message_list_needfeedback_tv, View.GONE);
        } else {
            holder.setViewShowOrGone(R.id.item_activity_message_list_needfeedback_tv, View.VISIBLE);
            if (messageInfoModel.getConfirmType() == 1) {
                holder.setViewBackgroundForDrawableId(R.id.item_activity_message_list_needfeedback_tv,
                        R.drawable.activity_message_list_count_tv_back);
                holder.setText(R.id.item_activity_message_list_needfeedback_tv, getString(R.string.need_feed_back));
            } else {
                holder.setViewBackgroundForDrawableId(R.id.item_activity_message_list_needfeedback_tv,
                        R.drawable.activity_message_list_count_tv_hui_back);
                holder.setText(R.id.item_activity_message_list_needfeedback_tv, getString(R.string.has_feed_back));
            }
        }
        setViewLongClick(holder, messageInfoModel);
    }


    private void setViewLongClick(ViewHolder holder, MessageInfoModel messageInfoModel) {

        holder.setOnClickListener(R.id.item_activity_message_list_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMessageDetail(messageInfoModel, holder.getMPosition());
            }
        });

        holder.getView(R.id.item_activity_message_list_click).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelectDialog(messageInfoModel);
                // Returning true consumes the long press, so the click listener does not also open
                // the detail screen.
                return true;
            }
        });
    }

    private void toMessageDetail(MessageInfoModel messageInfoModel, int mPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("MessageId", messageInfoModel.getMessageId());
        // The detail screen sends the type and position back through MESSAGE_ACTION, and
        // setListChange uses them to find the same row.
        bundle.putInt("MessageType", nowType);
        bundle.putInt("MessagePosition", mPosition);
        Intent intent = new Intent(aty, MessageDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void setListChange(Bundle bundle) {
        if (bundle != null) {
            int messageType = bundle.getInt("MessageType");
            int messagePosition = bundle.getInt("MessagePosition");
            boolean hasRead = bundle.getBoolean("MessageRead");
            boolean hasConfirmed = bundle.getBoolean("MessageConfirmed");
            // messageType and messagePosition come back from the detail screen as they were sent
            // by toMessageDetail. The position can be stale if the list changed while the detail
            // screen was open, so out-of-range values are dropped.
            List<MessageInfoModel> messageList = messageType == REMIND_TYPE ? remindMessageList : systemMessageList;
            if (messagePosition < 0 || messagePosition >= messageList.size()) {
                return;
            }
            MessageInfoModel messageInfoModel = messageList.get(messagePosition);
            // Only a pending feedback (1) can become done (2). Types 0 and 2 are never changed
            // here.
            if (messageInfoModel.getConfirmType() == 1) {
                messageInfoModel.setConfirmType(hasConfirmed ? 2 : 1);
            }
            //如果未读为false改为true递减数字并刷新图标，其他情况只刷新适配器item
            if (messageType == REMIND_TYPE) {
                if (!messageInfoModel.isHasRead()) {
                    messageInfoModel.setHasRead(hasRead);
                    remindCount--;
                }
                remindAdapter.notifyItemChanged(messagePosition);
                setCountTv(remindCountTv, remindCount);
            } else {
                if (!messageInfoModel.isHasRead()) {
                    messageInfoModel.setHasRead(hasRead);
                    systemCount--;
                }
                systemAdapter.notifyItemChanged(messagePosition);
                setCountTv(systemCountTv, systemCount);
            }
        }
    }

    private MultiItemTypeSupport getItemType(final int type) {
        return new MultiItemTypeSupport() {
            @Override
            public int getLayoutId(int itemType) {
                int layoutId;
                switch (itemType) {
                    case 0:
                        layoutId = R.layout.item_activity_messge_list;
                        break;
                    default:
                        layoutId = R.layout.load_more;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, Object o) {
                // This reads the adapter field at call time, so it only works once the adapter has
                // been assigned. View type 0 is a message row. Any other value is the load-more
                // footer, as getLayoutId maps it.
                return type == REMIND_TYPE ? remindAdapter.getItemViewType(position)
                        : systemAdapter.getItemViewType(position);
            }
        };

    }

    private void initList() {
        remindMessageList = new ArrayList<>();
        systemMessageList = new ArrayList<>();
    }

    private void initInfo(int pageNum, int type) {
        if (type == ALL_TYPE) {
            showProDialog();
        }
        // Recorded so that a failed request marks only the tab or tabs it was for. The progress
        // dialog is shown only for the combined first load.
        requestType = type;
        setHttpParamsHead("http://api.app.example/api/Message/GetMessageList");
        GetMessageListEntity getMessageListEntity = new GetMessageListEntity();
        getMessageListEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getMessageListEntity.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        getMessageListEntity.setPageNum(pageNum);
        getMessageListEntity.setPageSize(pageSize);
        getMessageListEntity.setType(type);
        setHttpParams(getMessageListEntity);
        // Message flag 1 identifies the list request in requestJsonOnSucceed and
        // requestJsonOnError.
        webHttpconnection.jsonPostValueRemoveCache("http://api.app.example/api/Message/GetMessageList", httpParams, 1);
    }


    private void delectMessage(int messageId) {
        DelectMessageEntity delectMessageEntity = new DelectMessageEntity();
        delectMessageEntity.setMessageId(messageId);
        delectMessageEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParamsHead("http://api.app.example/api/Message/DeleteMessage");
        setHttpParams(delectMessageEntity);
        // Flag 2 marks the delete request. Neither the success nor the error handler acts on it.
        webHttpconnection.jsonPostValueRemoveCache("http://api.app.example/api/Message/DeleteMessage", httpParams, 2);
    }


    /**
     * True when the list has at least one item.
     */
    private boolean listSize(List<MessageInfoModel> messageInfoModelList) {
        return messageInfoModelList.size() != 0;
    }

    @OnClick({R.id.activity_message_list_remind_click_ll, R.id.activity_message_list_system_click_ll})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_message_list_remind_click_ll:
                swipeRefreshLayoutControl(REMIND_TYPE);
                break;
            case R.id.activity_message_list_system_click_ll:
                swipeRefreshLayoutControl(SYSTEM_TYPE);
                break;
            default:
                break;
        }
    }

    private void swipeRefreshLayoutControl(int type) {
        switch (type) {
            case REMIND_TYPE:
                setRemindShow(type);
                break;
            case SYSTEM_TYPE:
                setSystemShow(type);
                break;
            default:
                break;
        }
    }

    private void setSystemShow(int type) {
        // Switching tabs is blocked while the current tab is loading or refreshing.
        // resetLoadAndRefresh and the page counters follow nowType, so a switch mid-request would
        // stop the wrong tab's indicator and leave the other one spinning.
        if (nowType == SYSTEM_TYPE || remindSrl.getLoading() || remindSrl.getIsRefreshing()) {
            return;
        }
        resetImage();
        systemImg.setImageResource(R.drawable.message_list_system_blue_icon);
        setSwipRefreshLayoutShow(systemAllLl, remindAllLl);
        setTextChange(systemTv, systemLl);
        nowType = type;
    }

    private void setRemindShow(int type) {
        // The same guard applies when switching from the system tab back to remind.
        if (nowType == REMIND_TYPE || systemSrl.getLoading() || systemSrl.getIsRefreshing()) {
            return;
        }
        resetImage();
        remindImg.setImageResource(R.drawable.message_list_remind_blue_icon);
        setSwipRefreshLayoutShow(remindAllLl, systemAllLl);
        setTextChange(remindTv, remindLl);
        nowType = type;
    }

    private void resetImage() {
        remindImg.setImageResource(R.drawable.message_list_remind_hui_icon);
        systemImg.setImageResource(R.drawable.message_list_system_hui_icon);
        remindTv.setTextColor(ContextCompat.getColor(aty, R.color.main_text_color));
        systemTv.setTextColor(ContextCompat.getColor(aty, R.color.main_text_color));
        remindLl.setBackgroundColor(ContextCompat.getColor(aty, R.color.touming));
        systemLl.setBackgroundColor(ContextCompat.getColor(aty, R.color.touming));
    }

    private void setTextChange(TextView textView, LinearLayout ll) {
        textView.setTextColor(ContextCompat.getColor(aty, R.color.title_bg_common));
        ll.setBackgroundColor(ContextCompat.getColor(aty, R.color.white));
    }

    private void setSwipRefreshLayoutShow(LinearLayout myLinearLayoutShow, LinearLayout myLinearLayoutGone) {
        myLinearLayoutShow.setVisibility(View.VISIBLE);
        myLinearLayoutGone.setVisibility(View.GONE);
    }


    private void setNoInfoShow(MySwipeRefreshLayout mySwipeRefreshLayout, NoInfoView noInfoView, int type) {
        NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, type, resetClick);
    }


    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries with the current page number. After a failed load-more this is the page that
            // failed, since myScroll has already advanced it.
            initInfo(nowType == REMIND_TYPE ? remindPageNum : systemPageNum, nowType);
        }
    };


    @Override
    public void onRefresh() {
        setRefresh();
    }

    private void setRefresh() {
        if (nowType == REMIND_TYPE) {
            // Resetting to page 1 makes addModel clear the list before refilling it.
            remindPageNum = 1;
            initInfo(remindPageNum, REMIND_TYPE);
        } else {
            systemPageNum = 1;
            initInfo(systemPageNum, SYSTEM_TYPE);
        }
    }

    @Override
    public void myScroll() {
        if (nowType == REMIND_TYPE && remindHasNextPage) {
            remindSrl.setLoading(true);
            // The page number is advanced before the request is sent.
            remindPageNum++;
            initInfo(remindPageNum, REMIND_TYPE);
        } else if (nowType == SYSTEM_TYPE && systemHasNextPage) {
            systemSrl.setLoading(true);
            systemPageNum++;
            initInfo(systemPageNum, SYSTEM_TYPE);
        }
    }


    @Override
    public void requestJsonOnSucceed(String resultData, int msgFalg) {
        super.requestJsonOnSucceed(resultData, msgFalg);
        switch (msgFalg) {
            case 1:
                setMessageListJson(resultData);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestJsonOnError(int msgFalg) {
        // Only the list request updates the UI on failure. Error state 2 is shown on the tabs
        // recorded in requestType.
        super.requestJsonOnError(msgFalg);
        switch (msgFalg) {
            case 1:
                resetLoadAndRefresh();
                setNoInfoError(2);
                break;
            default:
                break;
        }
    }


    private void resetLoadAndRefresh() {
        if (nowType == REMIND_TYPE) {
            if (remindSrl.getIsRefreshing()) {
                remindSrl.setIsRefreshing(false);
            }
            if (remindSrl.getLoading()) {
                remindSrl.setLoading(false);
            }
        }
        if (nowType == SYSTEM_TYPE) {
            if (systemSrl.getIsRefreshing()) {
                systemSrl.setIsRefreshing(false);
            }
            if (systemSrl.getLoading()) {
                systemSrl.setLoading(false);
            }
        }
    }

    //获取消息列表
    private void setMessageListJson(String resultData) {
        // Indicators are stopped first, so they stop even when the result code or msg check fails.
        resetLoadAndRefresh();
        MessagesInfoResponse messagesInfoResponse = (MessagesInfoResponse)
                getTByJsonString(resultData, MessagesInfoResponse.class);
        if (ResultCode.checkCode(messagesInfoResponse.getResultCode(), aty)) {
            if (messagesInfoResponse.isMsg()) {
                MessageTypeListModel messageTypeListModel = messagesInfoResponse.getInfo();
                // An empty messages array leaves the lists and counts untouched, but setNoInfo
                // still runs to show the empty or filled state.
                if (messageTypeListModel.getMessages().size() != 0) {
                    setListInfo(messageTypeListModel.getMessages());
                    setLoad();
                    setCountTv(remindCountTv, remindCount);
                    setCountTv(systemCountTv, systemCount);
                }
                setNoInfo();
            } else {
                setNoInfoError(3);
            }
        } else {
            setNoInfoError(3);
        }
    }

    private void setNoInfoError(int type) {
        if (requestType == ALL_TYPE) {
            setNoInfoShow(remindSrl, remindNoInfoView, type);
            setNoInfoShow(systemSrl, systemNoInfoView, type);
        } else if (requestType == REMIND_TYPE) {
            setNoInfoShow(remindSrl, remindNoInfoView, type);
        } else {
            setNoInfoShow(systemSrl, systemNoInfoView, type);
        }
    }

    private void setLoad() {
        // Load-more is reset only when at least one full page (10 items) is shown and the server
        // reports another page.
        if (remindMessageList.size() >= pageSize && remindHasNextPage) {
            remindAdapter.setLoadMore(false);
        }
        remindAdapter.setHasNextPage(remindHasNextPage);

        if (systemMessageList.size() >= pageSize && systemHasNextPage) {
            systemAdapter.setLoadMore(false);
        }
        systemAdapter.setHasNextPage(systemHasNextPage);
    }

    private void setListInfo(List<MessageListModel> messageListModelList) {
        // The response carries one list model per message type, at most two. Any entries past the
        // second are ignored. The caller only gets here with at least one entry.
        if (messageListModelList.size() == 1) {
            addModel(messageListModelList.get(0));
        } else {
            addModel(messageListModelList.get(0));
            addModel(messageListModelList.get(1));
        }
    }

    /**
     * Routes by the model's own type field, not by requestType, so with ALL_TYPE either tab can be
     * filled from either position. A type other than 1 or 2 is ignored.
     */
    private void addModel(MessageListModel messageListModel) {
        if (checkRemind(messageListModel)) {
            remindHasNextPage = messageListModel.isHasNextPage();
            // Unread counts and hasNextPage are replaced from each response rather than
            // accumulated.
            remindCount = messageListModel.getNotReadCount();
            // The list is cleared only when the tab's page number is 1 (a refresh or the first
            // load). Later pages are appended to what is already shown.
            if (messageListModel.getMessageList() != null) {
                clearRemindList();
                addList(remindMessageList, messageListModel.getMessageList(), remindAdapter);
            }
        } else if (checkSystem(messageListModel)) {
            systemHasNextPage = messageListModel.isHasNextPage();
            systemCount = messageListModel.getNotReadCount();
            if (messageListModel.getMessageList() != null) {
                clearSystemList();
                addList(systemMessageList, messageListModel.getMessageList(), systemAdapter);
            }
        }
    }

    private void clearRemindList() {
        if (remindPageNum == 1) {
            remindMessageList.clear();
        }
    }

    private void clearSystemList() {
        if (systemPageNum == 1) {
            systemMessageList.clear();
        }
    }

    private boolean checkRemind(MessageListModel messageListModel) {
        return messageListModel.getType() == REMIND_TYPE;
    }

    private boolean checkSystem(MessageListModel messageListModel) {
        return messageListModel.getType() == SYSTEM_TYPE;
    }

    private void addList(List<MessageInfoModel> messageInfoModelList,
                         List<MessageInfoModel> messageListModelList, MyHasLoadMoreAdapter messageAdapter) {
        messageInfoModelList.addAll(messageListModelList);
        messageAdapter.notifyDataSetChanged();
    }

    private void setNoInfo() {
        // State 4 is used when the list has items, and 1 when it is empty.
        if (listSize(remindMessageList)) {
            setNoInfoShow(remindSrl, remindNoInfoView, 4);
        } else {
            setNoInfoShow(remindSrl, remindNoInfoView, 1);
        }
        if (listSize(systemMessageList)) {
            setNoInfoShow(systemSrl, systemNoInfoView, 4);
        } else {
            setNoInfoShow(systemSrl, systemNoInfoView, 1);
        }
    }

    /**
     * Zero hides the badge. Values 1 to 99 are shown as digits. 100 and above, for example 150,
     * show the R.string.count text instead.
     */
    private void setCountTv(TextView textView, int nowCount) {
        if (nowCount == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (nowCount < 100) {
                textView.setText(nowCount + "");
            } else {
                textView.setText(getString(R.string.count));
            }
        }
    }


    /**
     * A single dialog is reused. Both listeners are set again on every show so the confirm button
     * acts on the message just long-pressed.
     */
    private void showDelectDialog(final MessageInfoModel messageInfoModel) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        commonDialog.setCancel(true, getString(R.string.delect_message));
        commonDialog.goneProgress();
        commonDialog.setDialog_text(R.string.submit);
        commonDialog.setcancelDialog_text(R.string.cancel);
        commonDialog.setBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                startDelect(messageInfoModel);
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }


    /**
     * The row is removed locally as soon as the request is sent, without waiting for the response.
     * The unread count is not changed. The list is chosen by nowType, because only the visible
     * tab's rows can be long-pressed.
     */
    private void startDelect(MessageInfoModel messageInfoModel) {
        delectMessage(messageInfoModel.getMessageId());
        if (nowType == REMIND_TYPE) {
            // Removal is by object rather than by position, so a shifted position cannot remove
            // the wrong row.
            remindMessageList.remove(messageInfoModel);
            remindAdapter.notifyDataSetChanged();
        } else {
            systemMessageList.remove(messageInfoModel);
            systemAdapter.notifyDataSetChanged();
        }
    }


    private void initBundle(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            setListChange(bundle);
        }
    }
}
