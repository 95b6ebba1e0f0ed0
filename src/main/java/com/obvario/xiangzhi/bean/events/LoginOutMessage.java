package com.obvario.xiangzhi.bean.events;

/**
 * EventBus event posted when the login state changes (after a login or a logout): the open login
 * screens and the main screen close on it.
 */
public class LoginOutMessage {
}
