/*
 * Serves a quiz question bank from a prebuilt SQLite database. A copy step puts the bundled asset
 * database in place, a lazily opened session reads it, and pages of questions are drawn in a
 * shuffled order and cut down to two options before a callback gets them on the main thread. The
 * shuffled id order is kept both in AppCache and in questionIds, so every page of one run follows
 * the same order. Each reading path calls ensureSession itself, but the database file has to exist
 * first.
 */
package com.jalrivo.movement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrivo.movement.bean.db.DaoMaster;
import com.jalrivo.movement.bean.db.DaoSession;
import com.jalrivo.movement.bean.db.QuestionBean;
import com.jalrivo.movement.bean.db.QuestionBeanDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QuestionRepository {

    /**
     * Built on the first getInstance call; the class lock is taken only while INSTANCE is still
     * null.
     */
    public static QuestionRepository INSTANCE;
    public static QuestionRepository getInstance(){
        if(INSTANCE == null){
            synchronized (QuestionRepository.class){
                if(INSTANCE == null){
                    INSTANCE = new QuestionRepository();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Ids per page; loadPage counts pages from 1.
     */
    private static final int PAGE_SIZE = 50;

    public DaoSession daoSession;
    /**
     * -1 means not counted yet; once set, the count is kept for this object's life and is not
     * refreshed.
     */
    public long questionCount = -1L;
    public List<Long> questionIds;

    /**
     * A non-empty list from AppCache is returned as is; an empty or absent one makes this load
     * every question row to collect ids, shuffle them and store them back, so later calls reuse
     * that order.
     */
    public final List<Long> loadShuffledIds(Context context) {
        List<Long> cache = AppCache.getQuestionIdsList();
        if (cache != null && !cache.isEmpty()) {
            return cache;
        }
        ensureSession(context);
        List<QuestionBean> all = daoSession.getQuestionBeanDao().loadAll();
        List<Long> ids = new ArrayList<>();
        for (QuestionBean q : all) {
            ids.add(q.getId());
        }
        Collections.shuffle(ids);
        AppCache.setQuestionIdsList(ids);
        return ids;
    }

    public long countQuestions(Context context){

        if (-1L != questionCount){
            return questionCount;
        }

        ensureSession(context);
        // Counts rows with a query instead of loading them.
        questionCount = daoSession.getQuestionBeanDao().queryBuilder().count();
        return questionCount;
    }

    @SuppressLint("CheckResult")
    public static void copyDatabaseFromAssets(Context context, final String dbName) {
        // The copy goes where the open helper looks, and is done before this returns.
        final File dbFile = context.getDatabasePath(dbName);
        // The parent directory is created first so FileOutputStream can create the file inside it.
        File file = dbFile.getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        // An existing file is kept, so the copy happens only when no file is present, for example
        // after a failed copy deleted it.
        if (dbFile.exists()) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                InputStream inputStream = null;
                FileOutputStream fos = null;
                try {
                    inputStream = context.getAssets().open(dbName);
                    fos = new FileOutputStream(dbFile);
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // a part copy would be taken for the bank on the next launch
                    dbFile.delete();
                    // The error goes to the error consumer below, which only prints it.
                    emitter.onError(e);
                    return;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Sent only after the finally block has closed both streams; the success consumer
                // ignores the value.
                emitter.onNext("succ");
            }
        }).observeOn(MainThreadScheduler.get())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String result) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });

    }

    /**
     * Cuts every question down to options A and B and rewrites it in place, returning the same
     * list. With correct "c", C's text replaces A and correct becomes "A", so B stays as the wrong
     * option; "d" moves D's text into B and sets "B". Any other letter leaves the question
     * unchanged, and a null correct_answer throws from toLowerCase.
     */
    public final List<QuestionBean> prepareAnswers(List<QuestionBean> questions) {

        for (QuestionBean question : questions) {

            switch (question.getCorrect_answer().toLowerCase()){

                // "a" falls through to "b", so both only blank C and D.
                case "a":

                case "b":
                question.setAnswer_c("");
                question.setAnswer_d("");
                break;

                case "c":
                question.setAnswer_a(question.getAnswer_c());
                question.setAnswer_c("");
                question.setAnswer_d("");
                question.setCorrect_answer("A");
                break;

                case "d":
                question.setAnswer_b(question.getAnswer_d());
                question.setAnswer_c("");
                question.setAnswer_d("");
                question.setCorrect_answer("B");
                break;
            }
        }

        return questions;
    }

    public interface QuestionsCallback {
        void onQuestionsLoaded(List<QuestionBean> questions);
    }

    /**
     * Opens "questions.db" read-only on first use. The asset copy must use this same name, since
     * getDatabasePath and the open helper resolve it to the same file.
     */
    public final void ensureSession(Context context) {
        if (daoSession == null) {
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, "questions.db");
            daoSession = new DaoMaster(helper.getReadableDatabase()).newSession();
        }
    }

    @SuppressLint("CheckResult")
    public void loadPage(Context context, int page, QuestionsCallback callback) {
        // The body runs on the io scheduler and the result is delivered on the main thread.
        Observable.create((ObservableOnSubscribe<List<QuestionBean>>) emitter -> {
            ensureSession(context);

            // For example, page 1 covers indexes 0 to 50 (exclusive) and page 2 covers 50 to 100.
            int start = (page - 1) * PAGE_SIZE;
            int end = page * PAGE_SIZE;

            if (questionIds == null || questionIds.isEmpty()) {
                questionIds = loadShuffledIds(context);
            }

            // A page past the end yields an empty list, so callers can stop paging when they get
            // one.
            if (start >= questionIds.size()) {
                // No more data
                emitter.onNext(new ArrayList<QuestionBean>());
                emitter.onComplete();
                return;
            }

            // For example, with 120 ids, page 3 has start 100 and end 150, and 150 > 119 clamps
            // toIndex to 120.
            int toIndex = end > questionIds.size() - 1 ? questionIds.size() : end;

            List<QuestionBean> pageQuestions = new ArrayList<>();
            // subList is a view of questionIds, and it is read before any other change to that
            // list.
            List<Long> pageIds = questionIds.subList(start, toIndex);
            for (Long id : pageIds) {
                // One query per id keeps the shuffled order. Ids with no row are skipped, so a
                // page can hold fewer than 50 questions.
                List<QuestionBean> found = daoSession.getQuestionBeanDao().queryBuilder()
                        .where(QuestionBeanDao.Properties.Id.eq(id))
                        .build()
                        .list();
                if (found != null && !found.isEmpty()) {
                    pageQuestions.addAll(found);
                }
            }

            prepareAnswers(pageQuestions);

            emitter.onNext(pageQuestions);
            emitter.onComplete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.get())
        .subscribe(
            (Consumer<List<QuestionBean>>) questionBeans -> {
                // On error the callback is never called; the failure is only logged.
                if (callback != null) callback.onQuestionsLoaded(questionBeans);
            },
            (Consumer<Throwable>) throwable -> {
                Logger4.log("TAGS", throwable.getLocalizedMessage());
                throwable.printStackTrace();
            }
        );
    }

}
