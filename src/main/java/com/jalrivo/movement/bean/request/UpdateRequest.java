/*
 * Holds a set of profile values for one user id: a name, age, height, weight, step target, gender,
 * grade id and an inviter code. Every numeric field is an Integer rather than an int, so each
 * starts as null and a caller can fill some fields and leave the rest unset.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

/*
修改我的界面数据
*/
public class UpdateRequest extends BaseEntity {
    public String userUuid ;
    /**
     * An Integer here but an int in UpdateUserCodeRequest, so only this class can leave the
     * inviter code null.
     */
    public Integer fatherInvatitionCode ;
    public Integer age ;
    public Integer height ;
    public Integer weight ;
    public String name ;
    public Integer targetStepNumber ;
    public Integer gender ;
    public Integer gradeId ;


    public Integer getAge() {
        return age;
    }

    public Integer getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public Integer getTargetStepNumber() {
        return targetStepNumber;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public Integer getWeight() {
        return weight;
    }


    /**
     * Setters accept null, which puts a value back to unset; unboxing a null from a getter into an
     * int at a call site throws NullPointerException.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setFatherInvatitionCode(Integer fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetStepNumber(Integer targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
