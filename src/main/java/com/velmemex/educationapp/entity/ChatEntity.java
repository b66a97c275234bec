/*
 * Plain holder tying a MessageModel to a sender name and an int type. It is the only entity shown
 * that does not implement Serializable.
 */
package com.velmemex.educationapp.entity;

public class ChatEntity {

	private MessageModel messageModel;
	private String grpSendName;
	private int type;

	public MessageModel getMessageModel() {
		return messageModel;
	}

	public void setMessageModel(MessageModel messageModel) {
		this.messageModel = messageModel;
	}

	/**
	 * Reads and writes the field grpSendName under the name SenderName.
	 */
	public String getSenderName() {
		return grpSendName;
	}

	public void setSenderName(String grpSendName) {
		this.grpSendName = grpSendName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
