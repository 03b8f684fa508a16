package com.quavifen.caidao.fragment4.bean;

/**
 * Row type of the invitation list kept by InvitationFriendsActivity; the screen fills its list
 * from InvitingWorker instead, so no field is read.
 */
public class InvitationBean {
}
