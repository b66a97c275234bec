/*
 * Group chat panel hosted in LiveVideoActivity, built on the Easemob chat SDK. The host calls
 * login with credentials and a group id; once login succeeds the fragment joins that group on a
 * background thread, and the send button then posts text messages whose callbacks report back
 * through mHandler, so list and button changes happen on the handler's thread. Incoming messages
 * come through an ordered broadcast receiver registered in onStart and removed in onStop; they are
 * appended to mDataArrays and trigger a request whose flag-2 reply fills in the sender's picture
 * and name. A second receiver marks acknowledged messages as delivered.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.chatface.FaceConversionUtil;
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.MessageAdapter;
import com.velmemex.educationapp.adapter.model.ChatMsgEntity;
import com.velmemex.educationapp.request.ChatRequest;
import com.velmemex.educationapp.response.ChatResponse;
import com.velmemex.educationapp.util.SysConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.selreza.com.cn.BaseV4Fragment;

/**
 * 聊天界面;
 */
public class FragmentChat extends BaseV4Fragment implements View.OnClickListener {
	/**
	 * Assigned in intiView by findViewById; all three must be set before the send listener fires
	 * or the adapter is attached.
	 */
	ListView msgListView;
	EditText msgEdt;
	Button sendBtn;
	// 消息集合;
	private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
	/**
	 * Built in onCreateView over mDataArrays itself, so anything added to that list appears once
	 * notifyDataSetChanged is called.
	 */
	private MessageAdapter msgAdapter;
	// 获取聊天房间的对象;
	private EMChatRoom echatRoom;
	private ProgressDialog pd;
	private String TAG = "FragmentChat";
	/**
	 * Group id used both as the conversation key and as the message receiver; it is assigned only
	 * inside the joinChatRoom worker thread, so it stays null until login succeeds and that thread
	 * runs.
	 */
	private String chatId;

	private String userPhone;
	private String userImg;
	// 分页显示的条数;
	private int pageSize = 8;

	private boolean isJoinedRoom = false;
	private LiveVideoActivity liveVideoActivity;

	// 环信登录的用户名和密码;
	private String huanXinUserName;
	private String huanXinPassword;

	// 环信的会话;
	private EMConversation conversation;
	/**
	 * Gate for sending: reset to false each time the view is created and set from the isBuild
	 * argument of login; onClick refuses to send while it is false.
	 */
	private boolean chatIsBuild;
	private NewMessageBroadcastReceiver msgReceiver;

	/**
	 * Tied to the looper of the thread that constructs the fragment. The what codes are the
	 * contract between posters and cases: 100007 carries the sent ChatMsgEntity in obj, 100008
	 * reports a failed send, and 100004 carries an errorInfo string in its Bundle.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 加入聊天室获取成功;
			case 100006:
				isJoinedRoom = true;
				pd.dismiss();
				echatRoom = EMChatManager.getInstance().getChatRoom("");
				break;
			// 加入聊天室获取失败;
			case 100004:
				isJoinedRoom = false;
				Bundle mBundle = msg.getData();
				EMLog.d(TAG,
						"join room failure : " + mBundle.getString("errorInfo"));
				pd.dismiss();
				break;
			// 在聊天室中发送消息;
			case 100007:
				sendBtn.setClickable(true);
				ChatMsgEntity msgEntity = (ChatMsgEntity) msg.obj;
				updateAdapter(msgEntity);
				msgEdt.setText("");
				break;
			// 刷新列表;
			case 100002:
				msgAdapter.notifyDataSetChanged();
				break;
			// Send failed: only the button is re-enabled, and the text stays in msgEdt.
			case 100008:
				sendBtn.setClickable(true);
				break;
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if attached to any other activity, so only LiveVideoActivity
		// can host this fragment.
		liveVideoActivity = (LiveVideoActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so no container supplies layout params to the root view.
		View viewRoot = inflater.inflate(R.layout.fragment_chat, null);
		ButterKnife.bind(this, viewRoot);
		intiView(viewRoot);
		chatIsBuild = false;
		// The adapter is rebuilt with every view, but mDataArrays is a field, so messages already
		// in it survive a view rebuild.
		msgAdapter = new MessageAdapter(getActivity(), mDataArrays);
		msgListView.setAdapter(msgAdapter);
		return viewRoot;
	}

	private void intiView(View viewRoot) {
		msgListView = (ListView) viewRoot.findViewById(R.id.frag_msg_listview);
		msgEdt = (EditText) viewRoot.findViewById(R.id.et_sendmessage);
		sendBtn = (Button) viewRoot.findViewById(R.id.btn_send);
		sendBtn.setOnClickListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// 增加消息的广播接收;
		msgReceiver = new NewMessageBroadcastReceiver();
		// Both receivers listen at priority 3 for ordered broadcasts from the chat SDK, and each
		// calls abortBroadcast, so receivers with lower priority do not get these intents. A fresh
		// NewMessageBroadcastReceiver is made on every start, which is why onStop must remove it
		// each time.
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance()
				.getNewMessageBroadcastAction());
		intentFilter.setPriority(3);
		getActivity().registerReceiver(msgReceiver, intentFilter);
		// 增加接收消息ACK;
		IntentFilter ackMessageIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getAckMessageBroadcastAction());
		ackMessageIntentFilter.setPriority(3);
		getActivity()
				.registerReceiver(deliveryAckMessageReceiver, ackMessageIntentFilter);
	}

	@Override
	public void onStop() {
		// Removes the same instances registered in onStart; without a matching registration
		// unregisterReceiver throws IllegalArgumentException.
		getActivity().unregisterReceiver(msgReceiver);
		getActivity().unregisterReceiver(deliveryAckMessageReceiver);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 退出群聊
	 */
	public void outGroup() {
		// Runs the SDK exit call on a new thread instead of the caller's; success or failure is
		// only printed, and nothing in the UI changes.
		new Thread(new Runnable() {
			public void run() {
				try {
					EMGroupManager.getInstance().exitFromGroup(chatId);
					System.out.println("退出成功");
				} catch (EaseMobException e) {
					e.printStackTrace();
					System.out.println("退出失败");
				}
			}
		}).start();
	}

	/**
	 * 发送消息;
	 */
	private void send() {
		// Empty input shows a toast and sends nothing. Otherwise the button is disabled until the
		// send callback posts 100007 or 100008, so a second tap cannot start a duplicate send of
		// the same text.
		String contString = msgEdt.getText().toString();
		if (contString.length() > 0) {
			sendBtn.setClickable(false);
			final ChatMsgEntity entity = new ChatMsgEntity();
			entity.setDate(getDate());
			entity.setName("");
			// false here and true in setChatMsgEntity, which builds entries for received messages,
			// so this flag separates sent entries from received ones.
			entity.setMsgType(false);
			entity.setText(contString);
			entity.setName((String) sharedPreferencesUtil.getData("account", ""));
			entity.setUserImg(SysConfig.TOUXIANG_URL);
			entity.setHuanxinName(huanXinUserName);
			// The shown content is the text converted by FaceConversionUtil, while sendContent
			// transmits the unconverted contString.
			entity.setMsgContent(FaceConversionUtil.getInstace().getExpressionString(
					getActivity(), contString));
			sendContent(contString, entity);
		} else {
			Toast.makeText(getActivity(),
					getActivity().getResources().getString(R.string.no_content),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 发送消息;
	 * 
	 * @parma contString 聊天内容;
	 * @parma entity 聊天实体;
	 */
	private void sendContent(final String contString, final ChatMsgEntity entity) {
		// Builds a group-chat text message addressed to chatId and adds it to the local
		// conversation before sending, so it stays in that conversation even if the send fails.
		// The list entry is added only from the success callback through mHandler.
		EMConversation conversation = EMChatManager.getInstance().getConversation(
				chatId);
		// 创建一条文本消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// 设置消息body
		message.setChatType(EMMessage.ChatType.GroupChat);
		TextMessageBody txtBody = new TextMessageBody(contString);
		message.addBody(txtBody);
		// 设置要发给谁,用户username或者群聊groupid
		message.setReceipt(chatId);
		// 把消息加入到此会话对象中
		conversation.addMessage(message);

		// The callbacks only post Message objects and leave every widget change to mHandler.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onError(int arg0, String arg1) {
				Message message = new Message();
				message.what = 100008;
				mHandler.sendMessage(message);
			}

			@Override
			public void onProgress(int arg0, String arg1) {

			}

			@Override
			public void onSuccess() {
				Message message = new Message();
				message.what = 100007;
				message.obj = entity;
				mHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 更新Adapter
	 */
	private void updateAdapter(ChatMsgEntity entity) {
		// Changes the list the adapter reads, then scrolls; sends reach it through mHandler, and
		// incoming messages reach it from onReceive, which runs on the main thread.
		mDataArrays.add(entity);
		msgAdapter.notifyDataSetChanged();
		// getCount is read after notifyDataSetChanged, so the new entry counts: with 8 rows after
		// adding, position 7 is the target.
		msgListView.smoothScrollToPosition(msgListView.getCount()-1);
	}

	/**
	 * 发消息时，获得当前时间
	 */
	private String getDate() {
		// Zero-padded year, month and day with Chinese unit characters, then 24-hour time, so nine
		// past five in the morning shows as 09:05. A new formatter is made on each call because
		// SimpleDateFormat is not thread-safe.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);
	}

	/***
	 * 加入聊天室；
	 * 
	 * */
	private void joinChatRoom(final String chatId1) {
		// chatId is assigned inside the worker thread before joining, so sendContent and outGroup
		// see the new id only after this thread runs; a join failure is only printed and leaves
		// chatIsBuild unchanged.
		new Thread(new Runnable() {
			public void run() {
				try {
					chatId = chatId1;
					EMGroupManager.getInstance().joinGroup(chatId1);
					System.out.println("加入成功1");
				} catch (EaseMobException e) {
					e.printStackTrace();
					System.out.println("加入失败");
				}
			}
		}).start();
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			// 判断聊天是否创建;
			if (chatIsBuild)
				send();
			else {
				Toast.makeText(getActivity(),
						getActivity().getResources().getString(R.string.no_chat),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Records the credentials and the isBuild gate at once, before the SDK login finishes.
	 * joinChatRoom starts only on login success, and a login error is shown as a toast posted
	 * through mHandler, so it is made on the handler's thread and not the callback's.
	 */
	public void login(String userName, String password, final String chatId2,
			boolean isBuild) {
		chatIsBuild = isBuild;
		huanXinUserName = userName;
		huanXinPassword = password;
		EMChatManager.getInstance().login(huanXinUserName, huanXinPassword,
				new EMCallBack() {
					@Override
					public void onSuccess() {
						joinChatRoom(chatId2);
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int code, String message) {
						mHandler.post(new Runnable() {
							public void run() {
								Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
	}

	/**
	 * 设置聊天消息数据集合
	 */
	private void setChatMsgEntity(EMMessage message, String username) {
		// Turns an incoming message into a received entry and shows it at once with an empty name
		// and no picture; the request sent below with flag 2 is answered in requestJsonOnSucceed,
		// which fills in picture and phone for every entry with the same chat user name.
		ChatMsgEntity entity = new ChatMsgEntity();
		entity.setDate(getDate());
		entity.setName("");
		entity.setMsgType(true);
		entity.setHuanxinName(username);
		// Only text messages are handled. A message with any other body type is skipped.
		if (!(message.getBody() instanceof TextMessageBody)) {
			return;
		}
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
		String content = txtBody.getMessage();
		entity.setMsgContent(FaceConversionUtil.getInstace().getExpressionString(
				getActivity(), content));
		updateAdapter(entity);
		// 通知更新Adapter所要设置的数据;
		ChatRequest chatRequest = new ChatRequest();
		// 根据环信的用户名获取头像的url;
		chatRequest.setHxUserName(String.valueOf(username));
		uihelp.buildProgressDialog("加载中...");
		// The request body is the ChatRequest serialised to JSON.
		httpParams.putJsonParams(getJsonStringByObject(chatRequest));
		// Flag 2 is the msgFlag that routes the reply to case 2 in requestJsonOnSucceed.
		webHttpconnection.jsonPostValueRemoveCache(
				"http://api.example/api/account/GetUserImgByHx",
				httpParams, 2);
	}

	/**
	 * Handles the SDK's new-message action: it stops further delivery, looks up the message by the
	 * msgid extra, and passes it to setChatMsgEntity with the sender taken from the from extra.
	 */
	private class NewMessageBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			this.abortBroadcast();
			String msgId = intent.getStringExtra("msgid");
			String username = intent.getStringExtra("from");
			EMConversation conversation = EMChatManager.getInstance()
					.getConversation(username);
			Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
			// setChatMsgEntity calls getBody() on this result immediately, so the lookup must find
			// the message.
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			setChatMsgEntity(message, username);
		}
	}

	@Override
	public void requestJsonOnSucceed(String json, int msgFlag) {
		super.requestJsonOnSucceed(json, msgFlag);
		// Every reply is parsed as ChatResponse before the flag is checked; only flag 2 is
		// handled, and other flags are ignored after parsing.
		ChatResponse chatResponse = (ChatResponse) getTByJsonString(json, ChatResponse.class);
		switch (msgFlag) {
		case 2:
			if (chatResponse.isMsg()) {
				userPhone = chatResponse.getInfo().getPhone();
				userImg = chatResponse.getInfo().getPicUrl();
				String huanxinName = chatResponse.getInfo().getHxUserName();
				// Updates every entry whose chat user name matches the reply, so earlier messages
				// from the same sender also get the picture and phone: with entries from a, b, a
				// and a reply for a, positions 0 and 2 change.
				for (int i = 0; i < mDataArrays.size(); i++) {
					if (mDataArrays.get(i).getHuanxinName().equals(huanxinName)) {
						mDataArrays.get(i).setUserImg(userImg);
						mDataArrays.get(i).setName(userPhone);
					}
				}
				msgAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	// 收到Ack以后的广播;
	private BroadcastReceiver deliveryAckMessageReceiver = new BroadcastReceiver() {
		// Finds the conversation by the from extra and the message by msgid, and sets isDelivered
		// only when both exist; if either lookup returns null, nothing changes.
		@Override
		public void onReceive(Context context, Intent intent) {
			// 必须终止此广播，接着往下进行;
			abortBroadcast();
			String msgid = intent.getStringExtra("msgid");
			String from = intent.getStringExtra("from");
			EMConversation conversation = EMChatManager.getInstance()
					.getConversation(from);
			if (conversation != null) {
				// 把message标记为已送达
				EMMessage msg = conversation.getMessage(msgid);
				if (msg != null) {
					msg.isDelivered = true;
				}
			}
		}
	};
}
