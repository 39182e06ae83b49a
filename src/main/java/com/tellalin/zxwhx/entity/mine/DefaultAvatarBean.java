/*
 * Holds one avatar choice. It implements Serializable without a serialVersionUID, so the runtime
 * derives one from the class shape, and adding or removing a field breaks the reading of copies
 * serialized before the change.
 */
package com.tellalin.zxwhx.entity.mine;

import java.io.Serializable;

/**
 * One official avatar; checked is the user's pick on the avatar screen.
 */
public class DefaultAvatarBean implements Serializable {

    private String id;
    private String avatarUrl;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
