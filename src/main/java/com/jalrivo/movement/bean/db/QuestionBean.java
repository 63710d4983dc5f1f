/*
 * Holds one row of QUESTION_BEAN. QuestionBeanDao builds it through the all-field constructor and
 * writes it through the getters.
 */
package com.jalrivo.movement.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One question of the bank in questions.db: the question, four answers and the letter of the
 * correct one ("A".."D").
 */
@Entity
public class QuestionBean {
    /**
     * Null for a question not yet stored. For a stored question it is that row's _id.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * All seven fields are objects, so any of them may be null. The DAO writes and reads each one
     * as nullable TEXT, apart from the key.
     */
    public String question;
    public String answer_a;
    public String answer_b;
    public String answer_c;
    public String answer_d;
    public String correct_answer;

    /**
     * The parameter order matches the column order 0..6 that QuestionBeanDao.readEntity passes in.
     * Swapping two answer parameters would silently swap their values.
     */
    public QuestionBean(Long id, String question, String answer_a, String answer_b, String answer_c,
            String answer_d, String correct_answer) {
        this.id = id;
        this.question = question;
        this.answer_a = answer_a;
        this.answer_b = answer_b;
        this.answer_c = answer_c;
        this.answer_d = answer_d;
        this.correct_answer = correct_answer;
    }

    public QuestionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer_a() {
        return answer_a;
    }

    public void setAnswer_a(String answer_a) {
        this.answer_a = answer_a;
    }

    public String getAnswer_b() {
        return answer_b;
    }

    public void setAnswer_b(String answer_b) {
        this.answer_b = answer_b;
    }

    public String getAnswer_c() {
        return answer_c;
    }

    public void setAnswer_c(String answer_c) {
        this.answer_c = answer_c;
    }

    public String getAnswer_d() {
        return answer_d;
    }

    public void setAnswer_d(String answer_d) {
        this.answer_d = answer_d;
    }

    /**
     * The underscored accessor names follow the field names, and QuestionBeanDao calls them by
     * these names.
     */
    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }
}
