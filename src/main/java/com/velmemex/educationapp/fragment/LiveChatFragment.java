/*
 * Runs the chat panel of a live class: it lists incoming and outgoing room messages, shows a
 * pinned message at the top, and offers an emoji grid that inserts image tokens into the input.
 * Asset face images are listed once, split into pages of 20 plus a delete key, and each tap
 * inserts a token that `handler` later turns back into an image when a message is rendered.
 * Outgoing text is wrapped as a JSON `MessageModel` and sent as a group message;
 * `refreshTextListView` and `addListMember` append to `messageList`, and the adapter picks a
 * layout per message type. The host `LiveActivity` and a local broadcast drive the no-live and
 * muted states, and each public setter does nothing until the fragment is attached to that
 * activity.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveActivity;
import com.velmemex.educationapp.adapter.FaceGVAdapter;
import com.velmemex.educationapp.adapter.FaceVPAdapter;
import com.velmemex.educationapp.adapter.MultiItemCommonAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.ChatEntity;
import com.velmemex.educationapp.entity.MessageModel;
import com.velmemex.educationapp.entity.MySelfInfo;
import com.velmemex.educationapp.response.JPushObjectResponse;
import com.velmemex.educationapp.response.JPushResponse;
import com.velmemex.educationapp.utils.AnimatedGifDrawable;
import com.velmemex.educationapp.utils.AnimatedImageSpan;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.KeyBoardUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.SxbLog;
import com.velmemex.educationapp.view.PasteEditText;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.selreza.com.cn.BaseV4Fragment;

/**
 * `mContext`, `shareUtil`, `ToastorByShort` and `getTByJsonString` are used here but declared in
 * `BaseV4Fragment`, so they are ready before any of the methods below run.
 */
public class LiveChatFragment extends BaseV4Fragment {

    /**
     * Values of the "Flag" int extra that `MyBroadcastReceiver` switches on: FLAG1 and FLAG2 call
     * `setMessageShow` with true and false, and FLAG3 calls `setChange`.
     */
    public static final int FLAG1 = 20001;
    public static final int FLAG2 = 20002;
    public static final int FLAG3 = 20003;
    /**
     * The only action the receiver is registered for in `onStart`.
     */
    public static final String ACTION_NAME = "MyLive";
    /**
     * Page name passed to `StatService` in both `onResume` and `onPause`, so the begin and end
     * calls pair up.
     */
    private static final String MTA_NAME = "LiveChatFragment";
    public static final String TAG = "LiveChatFragment";
    public static final String COPY_IMAGE = "EASEMOBIMG";

    /**
     * True while the emoji panel is open. `setEmojiIconShow` flips it, and the input and send
     * clicks set it first to force the panel closed.
     */
    private boolean isShow;


    @BindView(R.id.fragment_live_chat_phiz_img)
    ImageView emotionImg;

    @BindView(R.id.fragment_live_chat_content_et)
    PasteEditText contentEt;
    @BindView(R.id.vPager)
    ViewPager expressionViewpager;
    @BindView(R.id.ll_face_container)
    LinearLayout emojiIconContainer;
    @BindView(R.id.more)
    View more;

    // 恢复键盘布局
    @BindView(R.id.fragment_bottom_chat_ll)
    LinearLayout chatLl;
    @BindView(R.id.fragment_live_top_rl)
    RelativeLayout topRl;
    @BindView(R.id.fragment_live_top_content_tv)
    TextView topContentTv;
    @BindView(R.id.fragment_live_close_img)
    ImageView closeImg;
    @BindView(R.id.fragment_live_chat_member_tv)
    TextView memberTv;
    @BindView(R.id.fragment_live_chat_send_tv)
    TextView sendTv;

    /**
     * Set when the layout listener hides the top banner because the input area rose over it. It
     * lets the banner come back when the layout grows again, and only in that case.
     */
    private boolean keyBoardClosed;

    @BindView(R.id.fragment_live_chat_message_rlv)
    RecyclerView mySwipeRefreshLayout;
    // 头部的消息
    @BindView(R.id.fragment_live_chat_top_head_rimg)
    ImageView topImage;
    @BindView(R.id.fragment_live_user_name)
    TextView topUserNameTv;
    // 没有网课时显示
    @BindView(R.id.fragment_live_chat_no_live_ll)
    LinearLayout noLiveLl;
    @BindView(R.id.fragment_live_chat_no_live_tv)
    TextView noLiveTv;
    @BindView(R.id.fragment_live_chat_message_rl)
    RelativeLayout messageRl;
    // 人数
    @BindView(R.id.fragment_chat_member_ll)
    LinearLayout memberLl;

    /**
     * Set only when the host is a `LiveActivity`. Every public setter checks it together with
     * `hasAttached`, so calls made before attach are ignored.
     */
    private LiveActivity liveActivity;

    // 判断activity是否被绑定
    public boolean hasAttached;


    /**
     * File names under the assets folder face/png, without the delete icon. The paging maths in
     * `getPagerCount` and `viewPagerItem` rely on this list holding faces only.
     */
    private List<String> staticFacesList;
    // 表情页
    private List<View> views = new ArrayList<>();
    // 表情列数
    private int columns = 7;
    // 表情行数
    private int rows = 3;


    /**
     * The user's real name from shared preferences. Message rows compare each nick name with it to
     * tell the user's own messages from others'.
     */
    private String userName;


    // 监听广播
    private MyBroadcastReceiver myBroadcastReceiver;

    public static LiveChatFragment getInstance(){
        return new LiveChatFragment();
    }


    /**
     * Keeps the activity reference only for `LiveActivity` hosts. The receiver is created here for
     * any host, so `onStart` always has one to register.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LiveActivity){
            liveActivity = (LiveActivity) activity;
            hasAttached = true;
        }

        myBroadcastReceiver = new MyBroadcastReceiver();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_chat,null);
        ButterKnife.bind(this,rootView);

        // Kept in the `manager` field. Keyboard hiding itself goes through `KeyBoardUtil`.
        manager = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // 初始化数据适配器
        getAdapter();

        // 初始化表情
        initStaticFaces();

        // Must run after `initStaticFaces`, because the number of pages is computed from
        // `staticFacesList`.
        InitViewPager();

        // 获取用户名
        userName = ShareInfoUtils.getUserRealName(shareUtil);

        // 监听布局的变化
        addChatLayoutListener();

        return rootView;

    }

    /**
     * 监听布局的变化
     */
    private void addChatLayoutListener() {
        // The bottom bar's bottom edge moves when the soft keyboard opens or closes. Its direction
        // decides whether the member count and the top banner are shown.
        chatLl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = topRl.getHeight();
                // A lower bottom than before means the layout grew back, so the keyboard closed.
                // The banner is restored only if this listener hid it and it still has text;
                // `hideTopMessage` clears that text.
                if (bottom>oldBottom) {
                    memberLl.setVisibility(View.VISIBLE);
                    if (!topContentTv.getText().toString().isEmpty() && keyBoardClosed){
                        topRl.setVisibility(View.VISIBLE);
                        keyBoardClosed = false;
                    }
                    Log.i(TAG, "onLayoutChange: close");
                } else if (bottom<oldBottom) {
                    // The layout shrank, so the keyboard opened. The member count becomes
                    // INVISIBLE rather than GONE, so the row keeps its space.
                    memberLl.setVisibility(View.INVISIBLE);
                    // 布局高度不超过顶部消息的高度时先隐藏顶部消息，键盘关闭后再显示
                    if (bottom<=height && topRl.getVisibility() == View.VISIBLE){
                        keyBoardClosed =true;
                        topRl.setVisibility(View.GONE);
                    }

                    // Keeps the newest message in view after the list area shrinks.
                    mySwipeRefreshLayout.smoothScrollToPosition(messageList.size());

                    Log.i(TAG, "onLayoutChange: open");
                }
                Log.i(TAG, "onLayoutChange: " + bottom+"  "+oldBottom+"   "+height);
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only once the host is a `LiveActivity`. At this point the views are bound, so the
        // activity can push the pinned notice and the live status into this fragment.
        if (liveActivity!=null &&hasAttached){
            // 检查公告
            liveActivity.checkTopMsg();
            // 设置直播状态
            liveActivity.setLiveStatus();
        }

    }

    /**
     * 初始化静态表情
     */
    private void initStaticFaces() {
        try {
            // Builds the face list from the asset directory. The delete icon is then removed by
            // name, so it does not count as a face. If listing fails, the list stays empty or
            // partial and `getPagerCount` yields fewer pages (zero when empty).
            staticFacesList = new ArrayList<>();
            String[] faces = mContext.getAssets().list("face/png");
            //将Assets中的表情名称转为字符串一一添加进staticFacesList
            for (int i = 0; i < faces.length; i++) {
                staticFacesList.add(faces[i]);
            }
            //去掉删除图片
            staticFacesList.remove("emotion_del_normal.png");

        } catch (Exception e) {
            // A failure only logs, so the view still inflates, with no emoji pages.
            e.printStackTrace();

        }
    }


    /**
     * 初始化表情面板内容
     */
    private void InitViewPager() {
        // 获取页数
        for (int i = 0; i < getPagerCount(); i++) {
            // Pages are built once, in order, and kept in `views` for the pager adapter.
            views.add(viewPagerItem(i));
        }
        // Each page is a prebuilt GridView, so swiping does not inflate anything.
        FaceVPAdapter mVpAdapter = new FaceVPAdapter(views);
        expressionViewpager.setAdapter(mVpAdapter);

    }

    /**
     * 表情页界面
     *
     * @param position
     * @return
     */
    private View viewPagerItem(int position) {
        // Each page shows up to 20 faces (columns × rows − 1) and one delete key at the end,
        // filling the 7 × 3 grid.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.face_gridview, null);//表情布局
        GridView gridview = (GridView) layout.findViewById(R.id.chart_face_gv);
        /**
         * 注：因为每一页末尾都有一个退格键，所以初始化GridView时比平常多加一个，
         * 然后定义表情图标的时候把每页的最后一个图标均设置为❌
         */
        List<String> subList = new ArrayList<String>();
        // Slice for this page, capped at the list end. With 45 faces, page 0 takes 0–20, page 1
        // takes 20–40, and page 2 takes 40 to min(60, 45) = 45, so only 5 faces.
        subList.addAll(staticFacesList
                .subList(position * (columns * rows - 1),
                        (columns * rows - 1) * (position + 1) > staticFacesList
                                .size() ? staticFacesList.size() : (columns * rows - 1)
                                * (position + 1)));

        /**
         * 末尾添加删除图标，每一页必须有一个删除按钮，
         * 否则那些不足20（14、21、28）个表情的页就没有删除按钮了。
         */
        subList.add("emotion_del_normal.png");

        // The adapter gets the delete icon as its last name, which is how the click handler
        // recognises that cell.
        FaceGVAdapter mGvAdapter = new FaceGVAdapter(subList, mContext);
        gridview.setAdapter(mGvAdapter);
        // Column count must match `columns`, so the 21st cell lands on the last grid position.
        gridview.setNumColumns(columns);

        // 单击表情执行的操作
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Reads the file name from the cell's second child TextView. This depends on
                    // the `FaceGVAdapter` item layout keeping the name there.
                    String png = ((TextView) ((LinearLayout) view).getChildAt(1)).getText().toString();
                    // The delete key is matched by name, so a tap on it edits the text instead of
                    // inserting.
                    if (!png.contains("emotion_del_normal")) { // 如果不是删除图标
                        insert(getFace(png));
                    } else {
                        delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return gridview;
    }

    /**
     * 删除图标执行事件 注：1.页面底一屏有21（columns*rows）个item； 2.但第21个的时候才是删除符号
     * 3.除却删除符号，则该位置上，应该放置表情符号
     */
    private void delete() {
        // Empty input has nothing to delete, and a cursor at 0 is also skipped below.
        if (contentEt.getText().length() != 0) {

            // Selection start and end decide between a collapsed cursor and a highlighted range.
            int iCursorEnd = Selection.getSelectionEnd(contentEt.getText());
            int iCursorStart = Selection.getSelectionStart(contentEt.getText());
            if (iCursorEnd > 0) {
                // With a collapsed cursor, a face token just before it is removed whole. Otherwise
                // one character is removed, so the key acts like backspace.
                if (iCursorEnd == iCursorStart) {
                    if (isDeletePng(iCursorEnd)) {
                        String st = getString(R.string.face_string);
                        // Removes as many characters as the `face_string` resource has, ending at
                        // the cursor. This assumes that length equals an inserted token's length,
                        // as `isDeletePng` checks.
                        contentEt.getText().delete(iCursorEnd - st.length(),
                                iCursorEnd);
                    } else {
                        contentEt.getText().delete(iCursorEnd - 1, iCursorEnd);
                    }
                } else {
                    // With a range selected, only that range is removed, whatever it holds.
                    contentEt.getText().delete(iCursorStart, iCursorEnd);
                }
            }
        }
    }
    /**
     * 判断即将删除的字符串是否是表情符号
     * @param cursor
     * @return
     */
    private boolean isDeletePng(int cursor) {
        String st = getString(R.string.face_string);
        // Only the text before the cursor matters. Its last `face_string`-length characters are
        // tested against the token pattern.
        String content = contentEt.getText().toString().substring(0, cursor);
        // Shorter text cannot end in a whole token, so the result is false.
        if(content.length() >= st.length()){
            String checkStr = content.substring(content.length()-st.length(), content.length());
            // Matches a whole token: "#[", the path face/png/huikaoba_, three digits, then
            // ".png]#". `matches` requires the entire slice to fit, not just contain it.
            String regex="(\\#\\["+"face/png/huikaoba_"+")\\d{3}(.png\\]\\#)";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(checkStr);
            return m.matches();
        }
        return false;
    }

    /**
     * Builds the token that goes into the input. The visible text is the file name between the
     * `face_before` and `face_ofter` strings, and an ImageSpan covering all of it shows the asset
     * bitmap instead. If the asset cannot be opened, the caught exception leaves `sb` holding the
     * text without a span, so plain text is inserted.
     */
    private SpannableStringBuilder getFace(String png) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {
            Log.i(TAG, "getFace: "+png);
            /**
             * 经过测试，虽然这里tempText被替换为png显示，但是但我单位删除按钮的时候，
             * 会把它作为单个字符删除，所以在发送按钮的监听方法里还要进行一次转换
             */
            String tempText = getString(R.string.face_before) + png + getString(R.string.face_ofter);
            sb.append(tempText);
            // The span covers exactly the appended token. EXCLUSIVE_EXCLUSIVE keeps text typed
            // next to it from being drawn under the image.
            sb.setSpan(new ImageSpan(
                            mContext,
                            BitmapFactory.decodeStream(mContext.getAssets().open(png))),
                    sb.length() - tempText.length(),
                    sb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }


    /**
     * 向输入框里添加表情
     *
     * @param text
     */
    private void insert(CharSequence text) {
        // A highlighted range is replaced, so the face takes its place as in normal typing.
        int iCursorStart = Selection.getSelectionStart(contentEt.getText());
        int iCursorEnd = Selection.getSelectionEnd(contentEt.getText());
        if (iCursorStart != iCursorEnd) {
            contentEt.getText().replace(iCursorStart, iCursorEnd, "");
        }
        // The selection end is read again after the replace, because removing the range moves the
        // cursor to its start.
        int iCursor = Selection.getSelectionEnd(contentEt.getText());
        contentEt.getText().insert(iCursor, text);
    }

    private ImageView dotsItem(int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dot_image, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.face_dot);
        iv.setId(position);
        return iv;
    }


    /**
     * 根据表情数量以及GridView设置的行数和列数计算Pager数量
     *
     * @return
     */
    private int getPagerCount() {
        // Pages needed at 20 faces per page, rounded up. For example, 45 faces gives 45 / 20 = 2
        // with remainder 5, so 3 pages, while 40 faces gives exactly 2.
        int count = staticFacesList.size();
        return count % (columns * rows - 1) == 0 ?
                count / (columns * rows - 1) :
                count / (columns * rows - 1) + 1;
    }



    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NAME);
        // From API 33 the receiver must declare whether it is exported. It is registered as not
        // exported, so only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(myBroadcastReceiver,intentFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in `onStart`, so the receiver gets updates only while the
        // fragment is started.
        mContext.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.fragment_live_chat_content_et, R.id.fragment_live_chat_phiz_img
            , R.id.fragment_live_chat_send_tv,R.id.fragment_live_close_img})
    public void btnClick(View v) {
        // One handler for the four clicks bound by ButterKnife, told apart by view id.
        switch (v.getId()) {
            case R.id.fragment_live_chat_phiz_img:
                // 点击表情按钮
                setEmojiIconShow();
                break;
            case R.id.fragment_live_chat_content_et:
                // Tapping the input sets the flag first, so `setEmojiIconShow` takes its closing
                // branch and the panel gives way to the keyboard.
                isShow = true;
                setEmojiIconShow();
                break;
            case R.id.fragment_live_chat_send_tv:
                // Sending closes the panel, resets the flag so the next emoji click opens it,
                // sends, then hides the keyboard.
                more.setVisibility(View.GONE);
                isShow = false;
                getContent();

                hideKeyboard();
                break;
            case R.id.fragment_live_close_img:
                topRl.setVisibility(View.GONE);
                break;


        }
    }

    private void setEmojiIconShow() {
        // Opening the panel hides the keyboard so the two don't stack. Each branch flips `isShow`,
        // keeping it in step with the panel's visibility.
        if (!isShow) {
            more.setVisibility(View.VISIBLE);
            emojiIconContainer.setVisibility(View.VISIBLE);
            hideKeyboard();
            isShow = isShow ? false : true;
        } else {
            emojiIconContainer.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            isShow = isShow ? false : true;
        }
    }


    /**
     * Maps each message to a row layout. `getItemViewType` picks the code, and `getLayoutId` turns
     * it into the layout: 1000 for others, 1001 for the user's own messages, 1002 for muted, 1003
     * for unmuted.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            int layoutId;
            switch (itemType) {
                case 1001:
                    // 自己的聊天条目
                    layoutId = R.layout.item_fragment_live_chat_right;
                    break;
                case 1002:
                    //老师禁言
                    layoutId = R.layout.item_fragment_live_chat_shutup;
                    break;
                case 1003:
                    //老师解禁
                    layoutId = R.layout.item_fragment_live_chat_unshutup;
                    break;
                case 1000:
                default:
                    // 别人的消息条目
                    layoutId = R.layout.item_fragment_live_chat_left;
                    break;
            }
            return layoutId;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            MessageModel msgModel = (MessageModel) o;
            // The type is stored as a string and parsed each time; a non-numeric value throws
            // NumberFormatException. Types 2 and 3 are notices and win over any nick name check.
            if (Integer.valueOf(msgModel.getType()) ==2){
                return 1002;
            }else if (Integer.valueOf(msgModel.getType()) ==3){
                return 1003;
            }
            // Any other type is a chat line, placed on the right only when the nick name equals
            // `userName`.
            return  msgModel.getNickName().equals(userName)?1001:1000;

        }
    };

    /**
     * The list the adapter displays. Additions go through `updateAdapter`, which reports the new
     * last position.
     */
    private List<MessageModel> messageList = new ArrayList<>();

    private MultiItemCommonAdapter multiItemCommonAdapter;

    /**
     * 获取数据适配器
     */
    private void getAdapter() {
        //  设置数据适配器
        multiItemCommonAdapter = new MultiItemCommonAdapter<MessageModel>(mContext, messageList, multiItemTypeSupport) {
            @Override
            public void convert(ViewHolder holder, MessageModel msgModel) {
                setHolder(holder, msgModel);
            }
        };

        // A single-column grid, which lays rows out like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,1);
        mySwipeRefreshLayout.setLayoutManager(gridLayoutManager);
        mySwipeRefreshLayout.setAdapter(multiItemCommonAdapter);

        // Touching the list hides the keyboard. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        mySwipeRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });

    }

    /**
     * Fills a row with the same tests as `getItemViewType`, so each branch looks up only view ids
     * that exist in the layout chosen for that row.
     */
    private void setHolder(final ViewHolder holder, final MessageModel msgModel) {
        final String headUrl = msgModel.getHeadImg();

        // Notices show only their text, in the muted or unmuted layout.
        if (Integer.valueOf(msgModel.getType()) ==2){
            // 老师禁言
            TextView txt_msg = holder.getView(R.id.live_fragment_shutup_tv);
            txt_msg.setText(msgModel.getMessage());
        }else if (Integer.valueOf(msgModel.getType()) ==3){
            // 老师解禁
            TextView txt_msg = holder.getView(R.id.live_fragment_unshutup_tv);
            txt_msg.setText(msgModel.getMessage());
        }else if (!msgModel.getNickName().equals(this.userName)){
            // 它人的消息
            // 用户名
            TextView usernameTv = holder.getView(R.id.item_fragment_live_user_name);
            usernameTv.setText(msgModel.getNickName());
            TextView txt_msg = holder.getView(R.id.item_fragment_live_chat_left_content_tv);
            SpannableStringBuilder sb = handler(txt_msg,msgModel.getMessage());
            txt_msg.setText(sb);

            // 头像的处理
            if (Integer.valueOf(msgModel.getSenderType()) ==2){
                // Sender type 2 uses the student error image; any other sender type uses the
                // teacher one. `user_avatar_def` is shown while loading.
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_left_head_rimg, headUrl, R.drawable.user_avatar_def,R.drawable.icon_bg_student);
            }else {
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_left_head_rimg, headUrl, R.drawable.user_avatar_def,R.drawable.icon_bg_teacher);
            }

        // 自己的消息
        }else {
            // 用户名
            TextView usernameTv = holder.getView(R.id.item_fragment_live_my_user_name);
            usernameTv.setText(msgModel.getNickName());

            TextView txt_msg = holder.getView(R.id.item_fragment_live_chat_right_content_tv);
            SpannableStringBuilder sb = handler(txt_msg,msgModel.getMessage());
            txt_msg.setText(sb);

            // 头像的处理
            if (Integer.valueOf(msgModel.getSenderType()) ==2){
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_right_head_rimg, headUrl, R.drawable.user_avatar_def,R.drawable.icon_bg_student);
            }else {
                holder.setImageByUrlWithLoadAndError(R.id.item_fragment_live_chat_right_head_rimg, headUrl, R.drawable.user_avatar_def,R.drawable.icon_bg_teacher);
            }
        }

    }

    public void setEditStyle(MessageModel msgModel) {
        // Acts only when the notice names this user's phone: type 3 enables the input, any other
        // type disables it. The type is passed on so `setEditEnable` can pick the hint.
        int type = Integer.valueOf(msgModel.getType());
        String phoneNum = msgModel.getForbidPhone();
        if (phoneNum.equals(ShareInfoUtils.getUserPhone(shareUtil))) {
            boolean allow;
            if (type == 3) {
                allow = true;
            } else {
                allow = false;
            }
            setEditEnable(allow, type);
        }
    }

    /**
     * Turns every "#[huikaoba_NNN.png]#" token in received text into an ImageSpan. The file name
     * is cut out of the matched text by the lengths of the `face_before` and `face_ofter` strings,
     * then prefixed with the `png_path` string to find the asset. The returned builder holds the
     * full original text, with spans over the matched tokens.
     */
    private SpannableStringBuilder handler(final TextView gifTextView, String content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Unlike the input-side pattern, this one has no folder, because `sendMessage` strips
        // "face/png/" before sending.
        String regex="(\\#\\["+"huikaoba_"+")\\d{3}(.png\\]\\#)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()){
            String tempText = matcher.group();

            String png = mContext.getString(R.string.png_path) +
                    tempText.substring(mContext.getString(R.string.face_before).length(),tempText.length()-mContext.getString(R.string.face_ofter).length());
            try {
                // A missing asset only logs. That token then shows as raw text while the other
                // tokens still get images.
                spannableStringBuilder.setSpan(new ImageSpan(
                                mContext,
                                BitmapFactory.decodeStream(mContext.getAssets().open(png))),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        return spannableStringBuilder;


    }

    private SpannableStringBuilder setGifBuilder(String tempText, SpannableStringBuilder spannableStringBuilder, Matcher matcher,final TextView gifTextView) {
        try {
            String num = tempText.substring((mContext.getString(R.string.face_before) + mContext.getString(R.string.message_face_before)).length()
                    , tempText.length() - (mContext.getString(R.string.png) + mContext.getString(R.string.face_ofter)).length());

            String gif = mContext.getString(R.string.png_path) + mContext.getString(R.string.message_face_before) + num + mContext.getString(R.string.png);

            Log.i(TAG, "handler: " + num);
            Log.i(TAG, "handler: " + gif);

            InputStream is = mContext.getAssets().open(gif);
            spannableStringBuilder.setSpan(
                    new AnimatedImageSpan(
                            new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
                                @Override
                                public void update() {
                                    gifTextView.postInvalidate();
                                }
                            })),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

    /**
     * 显示顶部的消息
     * @param messageModel 即将显示的消息对象
     */
    public void showTopMessage(MessageModel messageModel){
        // Face tokens in the pinned message get images through `handler`, as they do in list rows.
        topRl.setVisibility(View.VISIBLE);
        SpannableStringBuilder sb = handler(topContentTv,messageModel.getMessage());
        topContentTv.setText(sb);
        topUserNameTv.setText(messageModel.getNickName());
        ImageLoader.getInstance().displayImage(messageModel.getHeadImg(), topImage, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.icon_bg_teacher));
    }

    /**
     * 隐藏顶部的消息
     */
    public void hideTopMessage(){
        topRl.setVisibility(View.GONE);
        // Clearing the text stops the layout listener from showing the banner again after the
        // keyboard closes.
        topContentTv.setText("");
    }

    /**
     * 向消息列表添加消息
     */
    public void addListMember(MessageModel messageModel){
        // Appends at the end only. `updateAdapter` assumes the new item sits at size − 1.
        messageList.add(messageModel);
        updateAdapter();
    }

    /**
     * 更新适配器
     */
    private void updateAdapter() {
        // Announces one inserted row rather than a full refresh, then scrolls to the end.
        multiItemCommonAdapter.notifyItemInserted(messageList.size() - 1);
        mySwipeRefreshLayout.smoothScrollToPosition(messageList.size());
    }


    /**
     * 发送文本消息
     */
    private void sendMessage(String content) {

        MessageModel messageModel = new MessageModel();
        // Drops the face/png/ folder from tokens so receivers match the shorter pattern in
        // `handler`.
        String s = content.replace("face/png/","");
        Log.i(TAG, "sendMessage: "+s);
        messageModel.setMessage(content.replace("face/png/",""));
        // 获取真实姓名
        String nickName;
        // Without a real name, the phone number is masked: the first 3 and everything from index 7
        // are kept. For example, an 11-digit number keeps 3 + 4 digits around "****".
        if (ShareInfoUtils.getUserRealName(shareUtil).isEmpty()){
            nickName = ShareInfoUtils.getUserPhone(shareUtil);
            nickName = nickName.substring(0,3)+"****"+nickName.substring(7,nickName.length());
        }else {
            nickName = ShareInfoUtils.getUserRealName(shareUtil);
        }
        messageModel.setForbidPhone(ShareInfoUtils.getUserPhone(shareUtil));
        messageModel.setNickName(nickName);
        messageModel.setHeadImg(ShareInfoUtils.getUserHeadImg(shareUtil));
        // Type "1" marks a plain chat line, and sender type "2" selects the student avatar
        // fallback when the message is shown.
        messageModel.setType("1");
        messageModel.setSenderType("2");

        // The whole model goes out as JSON text. `refreshTextListView` tells it apart from plain
        // text by its leading "{".
        String message = JSON.toJSONString(messageModel);


        final TIMMessage Nmsg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        // A non-zero result means the element was not added, so nothing is sent and no error is
        // shown.
        if (Nmsg.addElement(elem) != 0) {//添加一个消息元素
            return;
        } else {
            Log.i(TAG, "sendMessage: "+message);
            // The row is added only in `onSuccess`, through `refreshTextListView`. A failed send
            // leaves the list unchanged.
            ILiveRoomManager.getInstance().sendGroupMessage(Nmsg, new ILiveCallBack<TIMMessage>() {
                @Override
                public void onSuccess(TIMMessage data) {
                    for (int j = 0; j < data.getElementCount(); j++) {
                        TIMElem elem = data.getElement(0);
                        //获取消息内容
                        TIMTextElem textElem = (TIMTextElem) elem;

                        Log.i(TAG, "onSuccess: "+textElem.getText());
                        // The element text is given to `refreshTextListView`, which adds the row.
                        // For self-sent messages the name comes from `MySelfInfo`; otherwise it
                        // comes from the sender profile, or the sender id when there is no
                        // profile.
                        if (data.isSelf()) {
                            refreshTextListView(MySelfInfo.getInstance().getNickName(), textElem.getText(), 0);
                        } else {
                            TIMUserProfile sendUser = data.getSenderProfile();
                            String name;
                            if (sendUser!=null)
                                name = sendUser.getNickName();
                            else
                                name = data.getSender();
                            refreshTextListView(name, textElem.getText(), 0);
                        }
                    }
                    SxbLog.d(TAG, "sendGroupMessage->success");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // For error code 10017 the input is disabled with the muted hint (type 2) and
                    // a toast names the teacher. Any other error is shown raw as
                    // module|code|message.
                    if (errCode == 10017) {
                        setEditEnable(false, 2);
                        ToastorByShort("您已被" + liveActivity.getTeacherName() + "禁言");
                    } else {
                        ToastorByShort("send msg failed:" + module + "|" + errCode + "|" + errMsg);
                    }
                }
            });
        }
    }



    /**
     * Adds one received or sent text to the list. `name` and `type` are set on a `ChatEntity`, but
     * only its `MessageModel` reaches `messageList`, so rows show the nick name from the model.
     */
    public void refreshTextListView(String name, String context, int type) {
        Log.i(TAG, "refreshTextListView: "+context);
        ChatEntity entity = new ChatEntity();
        MessageModel messageModel = new MessageModel();
        // 判断是否是JSON
        if (!context.startsWith("{")){
            messageModel.setMessage(context);
            messageModel.setNickName("主播");
        }else {
            // JSON text is parsed back into the `MessageModel` built by `sendMessage`.
            messageModel = JSON.parseObject(context,MessageModel.class);
        }
        // 设置聊天name信息
        entity.setSenderName(name);
        // 设置信息聊天内容
        entity.setMessageModel(messageModel);
        entity.setType(type);

        messageList.add(entity.getMessageModel());
        updateAdapter();
    }


    /**
     * 获取输入框中的内容并发送
     */
    private void getContent(){
        String content = contentEt.getText().toString();

        // The input is cleared only when the content passes the check and the send has been
        // started, so rejected text stays for editing.
        if (checkContent(content)){
            sendMessage(content);
            contentEt.setText("");
        }
    }

    /**
     * 检查输入的内容是否合法
     */
    private boolean checkContent(String content){
        // Only the exact empty string is rejected; text of spaces alone is sent.
        if (content.equals("")){
            ToastorByShort(R.string.message_null);
            return false;
        }
        return true;
    }

    InputMethodManager manager;

    /**
     * Cycles the `more` area: if hidden, it hides the keyboard and shows the area with the emoji
     * grid closed. If shown, a second call closes the grid first, and a third call hides the area.
     */
    public void more(View view) {
        if (more.getVisibility() == View.GONE) {
            hideKeyboard();
            more.setVisibility(View.VISIBLE);
            emojiIconContainer.setVisibility(View.GONE);
        } else {
            if (emojiIconContainer.getVisibility() == View.VISIBLE) {
                emojiIconContainer.setVisibility(View.GONE);
            } else {
                more.setVisibility(View.GONE);
            }
        }
    }

    public void hideKeyboard() {
       KeyBoardUtil.hideKeyboard(getActivity());
    }

    // 广播接收者
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored. A missing "Flag" reads as 0, which matches no
            // case.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            int flag = bundle.getInt("Flag");
            switch (flag){
                case FLAG1:
                    setMessageShow(true);
                    break;
                case FLAG2:
                    setMessageShow(false);
                    break;
                case FLAG3:
                    setChange(bundle);
                    break;
            }
        }
    }

    /**
     * Both paths first hide the no-live panel and show the message area.
     */
    private void setMessageShow(boolean show) {
        setMessageAndNoLiveGone();
        if (show){
            messageRl.setVisibility(View.VISIBLE);
        }else {
            noLiveLl.setVisibility(View.GONE);
        }
    }

    /**
     * Called at the start of every receiver path, so any broadcast first restores the message
     * view.
     */
    private void setMessageAndNoLiveGone() {
        noLiveLl.setVisibility(View.GONE);
        messageRl.setVisibility(View.VISIBLE);
    }

    private void setChange(Bundle bundle) {
        // Returns early when the bundle has no `JPushResponse`.
        setMessageAndNoLiveGone();
        if (bundle!=null){
            JPushResponse jPushResponse= (JPushResponse) bundle.getSerializable("JPushResponse");
            if (jPushResponse == null) {
                return;
            }
            JPushObjectResponse tByJsonString = getTByJsonString(jPushResponse.getObjectName(), JPushObjectResponse.class);
        }
    }

    /**
     * 设置edittext获取到焦点
     */
    public void setEditFocus(){
        InputMethodManager inputMethodManager = (InputMethodManager)mContext
                .getSystemService(mContext.INPUT_METHOD_SERVICE);
        // Requests focus only when the input method reports the input view as active.
        if (inputMethodManager.isActive(contentEt)){
            contentEt.requestFocus();
        }
    }

    /**
     * 设置直播间人数
     * @param number
     */
    public void setMemberTv(long number){
        // Shows the count followed by "人". Calls made before attach are dropped.
        if (liveActivity!=null&&hasAttached){
            memberTv.setText(number+"人");
        }

    }

    /**
     * 设置文本输入框的状态
     * @param enable 是否可用
     */
    public void setEditEnable(boolean enable,int type){

        // A single switch sets the input, emoji icon and send button together: clickable state and
        // drawable follow `enable`. The hint follows `type`: 2 shows the muted hint, 7 an empty
        // hint, and any other value the normal hint.
        if (liveActivity!=null&&hasAttached){
            // 设置输入框
            contentEt.setEnabled(enable);
            // 设置提示
            if (type == 2)
                contentEt.setHint(R.string.message_hint_shutup);
            else if (type == 7)
                contentEt.setHint("");
            else
                contentEt.setHint(R.string.message_hint);
            // 设置表情图标
            emotionImg.setClickable(enable);
            emotionImg.setImageResource(enable?R.drawable.icon_emotion_blue:R.drawable.icon_emotion_gray);
            // 设置发送按钮
            sendTv.setClickable(enable);
            sendTv.setBackgroundResource(enable?R.drawable.fragment_send:R.drawable.fragment_send_gray);
        }


    }

    /**
     * 设置直播未开始
     * @param isShow 是否显示
     */
    public void setNoLiveShow(boolean isShow,String tips){
        // The tips text is updated even when the panel is being hidden.
        if (liveActivity!=null&&hasAttached){
            noLiveLl.setVisibility(isShow?View.VISIBLE:View.GONE);
            noLiveTv.setText(tips);
        }
    }

    /**
     * 设置直播未开始
     * @param isShow 是否显示
     */
    public void setNoLiveShow(boolean isShow){
        // Uses the default tip "直播尚未开始~~".
        setNoLiveShow(isShow,"直播尚未开始~~");

    }


}
