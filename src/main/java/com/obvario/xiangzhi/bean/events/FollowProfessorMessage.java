/*
 * Carries a professor id and a follow status from the poster to EventBus subscribers; the
 * constructor sets both and the getters return them unchanged.
 */
package com.obvario.xiangzhi.bean.events;

/**
 * EventBus event posted after a professor's follow state was toggled, so every screen showing
 * that professor takes the new state. followStatus 1 means followed.
 */
public class FollowProfessorMessage {

    public int professorId;

    public int followStatus;

    public FollowProfessorMessage(int professorId, int followStatus) {
        this.professorId = professorId;
        this.followStatus = followStatus;
    }

    public int getProfessorId() {
        return professorId;
    }

    public int getFollowStatus() {
        return followStatus;
    }
}
