package com.jalrivo.movement.bean.request;

/**
 * The new-user red bag; type is the red bag's position.
 */
public class NewUserRedBagRequest extends BaseRedBagRequest {

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
