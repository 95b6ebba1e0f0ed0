package com.obvario.xiangzhi.bean.events;

/**
 * EventBus event posted when the locally stored push messages change (one arrives or some are
 * marked read); subscribers reload them from AppPrefs.
 */
public class NotifcationArrivalMessage {
}
