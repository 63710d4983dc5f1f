/*
 * Holds an inviter code and a user id on a BaseEntity subtype, read and written through plain
 * accessors.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/*
  *
  * 更改邀请码的请求实体
 */
public class UpdateUserCodeRequest extends BaseEntity {
    /**
     * Primitive int, so a code that is never set reads as 0 and cannot be told apart from a real
     * code of 0.
     */
    public int fatherInvatitionCode ;    //邀请人邀请码
    public String userUuid ;        //用户ID
    public int getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setFatherInvatitionCode(int fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
