// Plain stand-in: a chat room.
package com.easemob.chat;

public class EMChatRoom {
}
