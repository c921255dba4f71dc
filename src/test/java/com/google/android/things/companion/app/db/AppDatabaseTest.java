/*
 * Exercises the device database and the PII database through their DAOs under Robolectric. Both
 * singletons are reset before each test, so initInstance builds them afresh against any files that
 * test has prepared. Lists are read through a LiveValue that is observed forever and polled on the
 * main looper by awaitValue. Writes and direct queries run on a single worker thread via onWorker.
 * Two tests first seed raw SQLite files: a version-1 device file that must be migrated with its
 * rows kept, and a PII file whose stored identity hash does not match, which must be refused on
 * first use.
 */
package com.google.android.things.companion.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Await;
import unnamed.DeviceDao;
import unnamed.DeviceEntity;
import unnamed.LiveValue;
import unnamed.PiiDeviceDao;
import unnamed.PiiDeviceEntity;

/** The two databases as initInstance builds them, used through their DAOs. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** The databases refuse the main thread, which is the test's thread here. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The Application has opened both already; each test builds its own, after its files. */
    @Before
    public void resetInstances() {
        AppDatabase.INSTANCE = null;
        PiiAppDatabase.INSTANCE = null;
    }

    @After
    public void stopWorker() {
        // shutdownNow interrupts a job still running, so the worker thread does not outlive the
        // test.
        worker.shutdownNow();
    }

    @Test
    public void storedDeviceListFollowsInsertUpdateAndDelete() throws Exception {
        AppDatabase.initInstance(context);
        DeviceDao dao = AppDatabase.getInstance().deviceDao();
        LiveValue<List<DeviceEntity>> devices = dao.getAll();
        // An observer is attached so the query result gets delivered; awaitValue only polls
        // getValue and adds none itself.
        devices.observeForever(list -> { });
        // The first non-null value must be an empty list, which holds only because the @Before
        // reset gives a fresh database.
        awaitValue(devices, list -> list != null && list.isEmpty());

        DeviceEntity device = new DeviceEntity("board", "token-1", UUID.randomUUID());
        device.hasCamera = true;
        // insert returns one generated row id per entity; the first is copied into device.id so
        // the entity matches the stored row, which carries that id.
        List<Long> ids = onWorker(() -> dao.insert(device));
        device.id = ids.get(0).intValue();
        assertEquals(device, awaitValue(devices, list -> list.size() == 1).get(0));

        device.friendlyDisplayName = "kitchen";
        // Returning null turns the call into a Callable, so get still waits for the update to
        // finish and rethrows its failure.
        onWorker(() -> {
            dao.updateAll(device);
            return null;
        });
        // The predicate waits for the update to reach the observed list; the assertion then relies
        // on the entity's toString giving the friendly name.
        assertEquals("kitchen",
                awaitValue(devices, list -> "kitchen".equals(list.get(0).friendlyDisplayName))
                        .get(0).toString());

        onWorker(() -> {
            dao.delete(device);
            return null;
        });
        // After the delete the list must become empty again; awaitValue throws AssertionError if
        // it never does.
        awaitValue(devices, List::isEmpty);
    }

    @Test
    public void piiRowIsWrittenReadAndDeletedById() throws Exception {
        PiiAppDatabase.initInstance(context);
        PiiDeviceDao dao = PiiAppDatabase.getInstance().piiDeviceDao();
        PiiDeviceEntity entity = new PiiDeviceEntity();
        entity.id = 7;
        entity.lastKnownWifiNetwork = "home";
        entity.lastKnownIpAddress = 0x0100a8c0;
        onWorker(() -> dao.insertAll(entity));

        entity.lastKnownWifiNetwork = "office";
        onWorker(() -> {
            dao.updateAll(entity);
            return null;
        });
        // The row is read back directly rather than through a LiveValue, so no looper polling is
        // needed.
        PiiDeviceEntity found = onWorker(() -> dao.findById(7));
        assertEquals("office", found.lastKnownWifiNetwork);
        // The integer column comes back exactly as written.
        assertEquals(0x0100a8c0, found.lastKnownIpAddress);

        onWorker(() -> {
            dao.delete(entity);
            return null;
        });
        // After the delete, findById returns null for the removed id instead of throwing.
        assertNull(onWorker(() -> dao.findById(7)));
    }

    @Test
    public void versionOneFileIsMigratedWithItsRowsKept() throws Exception {
        // The file is written with plain SQLite at the device database's path before initInstance,
        // so opening it must run the migration from version 1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("devices.db"), null);
        // Only the version-1 columns exist; kitId is absent and must be added by the migration.
        old.execSQL("CREATE TABLE `DeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " `displayName` TEXT, `friendlyDisplayName` TEXT, `productId` TEXT,"
                + " `reconnectToken` TEXT)");
        ContentValues row = new ContentValues();
        row.put("displayName", "old board");
        row.put("reconnectToken", "token-old");
        old.insert("DeviceEntity", null, row);
        // setVersion writes SQLite's user_version, which is the version the database starts
        // migrating from.
        old.setVersion(1);
        old.close();

        AppDatabase.initInstance(context);
        LiveValue<List<DeviceEntity>> devices = AppDatabase.getInstance().deviceDao().getAll();
        devices.observeForever(list -> { });
        // Exactly one row shows that the migration kept the data instead of recreating an empty
        // table.
        DeviceEntity kept = awaitValue(devices, list -> list != null && list.size() == 1).get(0);
        assertEquals("old board", kept.displayName);
        assertEquals("token-old", kept.reconnectToken);
        // The last step gives existing rows kit 1.
        assertEquals(1, kept.kitId);
    }

    @Test
    public void fileOfAnotherSchemaAtTheSameVersionIsRefused() throws Exception {
        // The file has the same version, 1, but an identity hash of another schema, so no
        // migration runs and opening must fail.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("devices_pii.db"), null);
        other.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        other.execSQL("INSERT INTO room_master_table VALUES(42, 'another schema')");
        other.setVersion(1);
        other.close();

        PiiAppDatabase.initInstance(context);
        try {
            // The failure comes on first use, not in initInstance, so a query is made on the
            // worker; the IllegalStateException arrives wrapped in the ExecutionException thrown
            // by Future.get.
            onWorker(() -> PiiAppDatabase.getInstance().piiDeviceDao().findById(1));
            fail("a file of another schema was opened");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test(expected = IllegalStateException.class)
    public void writeOnTheMainThreadIsRefused() {
        AppDatabase.initInstance(context);
        // This runs on the test thread, which is the main thread here, so insert throws before
        // anything is written.
        AppDatabase.getInstance().deviceDao()
                .insert(new DeviceEntity("board", "token", UUID.randomUUID()));
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        // get blocks the test thread until the job ends; an exception thrown by the job comes back
        // wrapped in ExecutionException.
        return worker.submit(job).get();
    }

    /** Runs the main looper until the observed value passes the check; queries run elsewhere. */
    private static <T> T awaitValue(LiveValue<T> live, Predicate<T> done) {
        // The value is checked for null before done sees it, so predicates never get null; on
        // timeout the last value goes into the message.
        if (!Await.until(() -> live.getValue() != null && done.test(live.getValue()))) {
            throw new AssertionError("value never came: " + live.getValue());
        }
        return live.getValue();
    }
}
