/*
 * Tests QuestionRepository against a question bank file written directly with SQLite and
 * greenDAO's table definition, and against an asset copy that fails. It checks counting, then
 * paging through loadPage, whose callback runs via the main looper. The rows are checked as the
 * repository returns them, which differs from how they are stored.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.jalrivo.movement.bean.db.DaoMaster;
import com.jalrivo.movement.bean.db.QuestionBean;
import com.jalrivo.movement.bean.db.QuestionBeanDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QuestionRepositoryTest {

    @Before
    @After
    public void resetSingleton() {
        QuestionRepository.INSTANCE = null;
    }

    /** A bank file built like the asset: QUESTION_BEAN rows, user_version = SCHEMA_VERSION. */
    @Test
    public void prebuiltBankOpensWithItsRowsAndPagesOutTwoAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is written where the app's database files live.
        File file = app.getDatabasePath("questions.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        QuestionBeanDao.createTable(new StandardDatabase(db), false);
        String insert = "INSERT INTO QUESTION_BEAN (QUESTION, ANSWER_A, ANSWER_B, ANSWER_C, ANSWER_D, CORRECT_ANSWER)"
                + " VALUES (?, ?, ?, ?, ?, ?)";
        // q1 is stored with upper-case C as its correct answer and q2 with lower-case b.
        db.execSQL(insert, new Object[]{"q1", "a1", "b1", "c1", "d1", "C"});
        db.execSQL(insert, new Object[]{"q2", "a2", "b2", "c2", "d2", "b"});
        // user_version is set to the generated schema version, as the asset carries it.
        db.setVersion(DaoMaster.SCHEMA_VERSION);
        db.close();

        QuestionRepository repository = QuestionRepository.getInstance();
        assertEquals(2, repository.countQuestions(app));

        final List<?>[] page = new List<?>[1];
        repository.loadPage(app, 1, questions -> page[0] = questions);
        // Polls up to 200 times, 10 ms apart (about two seconds), idling the main looper each time
        // so a callback posted there can run.
        for (int i = 0; i < 200 && page[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(page[0]);
        assertEquals(2, page[0].size());
        for (Object item : page[0]) {
            QuestionBean question = (QuestionBean) item;
            if ("q1".equals(question.getQuestion())) {
                // For q1 the stored correct answer C comes back as A, with its text c1 moved into
                // answer A.
                assertEquals("A", question.getCorrect_answer());
                assertEquals("c1", question.getAnswer_a());
            } else {
                // Lower-case b comes back unchanged, with b2 still in answer B.
                assertEquals("b", question.getCorrect_answer());
                assertEquals("b2", question.getAnswer_b());
            }
            // Answer C is empty in both, so each loaded question offers two answers.
            assertEquals("", question.getAnswer_c());
        }

        // A page past the last question answers with none.
        page[0] = null;
        // Page 2 lies past both stored questions.
        repository.loadPage(app, 2, questions -> page[0] = questions);
        for (int i = 0; i < 200 && page[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(page[0]);
        assertTrue(page[0].isEmpty());
    }

    /** An asset that can't be copied leaves no bank file and no unhandled error. */
    @Test
    public void failedCopyLeavesNoFileAndIsHandled() {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that reach RxJava's global handler, rather than a subscriber, are collected here
        // instead of being thrown.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            QuestionRepository.copyDatabaseFromAssets(app, "missing.db");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restoring the default handler in finally keeps the capture from leaking into other
            // tests, even when the copy throws.
            RxJavaPlugins.reset();
        }
        assertTrue(unhandled.isEmpty());
        // The failed copy must not leave a partial file behind.
        assertFalse(app.getDatabasePath("missing.db").exists());
    }
}
