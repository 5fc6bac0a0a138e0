/*
 * Tests the message look-up and the logger of AlarmExporterGUIUtilities against the in-process
 * server. Calls that may raise a dialog run through later, so the test thread stays free to answer
 * the dialog with answer and check its text. whenCalled replaces one server method with a lambda
 * that gets the server and the call's arguments. reset clears the static caches, so the next
 * look-up goes back to the server. Each test ends with its stubs and both caches cleared.
 */
package com.renlalio.metrica.alarms.alarmexportergui.utils;

import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.answer;
import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.clearAll;
import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.later;
import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.whenCalled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.propertyservice.common.Property;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/**
 * The message look-up of the catalogue and the logger of the log service.
 */
public class AlarmExporterGUIUtilitiesTest {

    @After
    public void clear() throws Exception {
        clearAll();
        reset("_logger");
        reset("_messages");
    }

    /** Empties a cache of the utilities, as a new start of the program finds it. */
    private static void reset(String cache) throws Exception {
        Field field = AlarmExporterGUIUtilities.class.getDeclaredField(cache);
        field.setAccessible(true);
        // The fields are static, so the target object is null; a null value makes the next call
        // fill the cache again.
        field.set(null, null);
    }

    @Test
    public void reportsAMessageIdThatTheCatalogueLacks() throws Exception {
        // A message the catalogue has comes back as its text, with no dialog.
        assertEquals("Cancel", AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));

        CompletableFuture<String> text = new CompletableFuture<String>();
        later(() -> text.complete(AlarmExporterGUIUtilities.getMessage("alarmexportergui_noSuchMessage")));
        assertEquals("Cannot translate message id alarmexportergui_noSuchMessage.\nApplication will terminate.",
            answer("OK"));
        // Once the dialog is dismissed, the look-up of the unknown id gives null.
        assertNull(text.get());

        whenCalled("getMessagesWithPrefix", (server, args) -> {
            throw new RemoteException("no catalogue");
        });
        // The first look-ups filled the message cache; without clearing it, the throwing stub
        // would never be called.
        reset("_messages");
        CompletableFuture<String> untranslated = new CompletableFuture<String>();
        later(() -> untranslated.complete(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.OK.getMessageName())));
        assertEquals("Cannot translate message id alarmexportergui_ok.\nApplication will terminate.", answer("OK"));
        // Even a known id fails once the catalogue cannot be fetched; the timeout keeps a stuck
        // dialog from hanging the test.
        assertNull(untranslated.get(10, TimeUnit.SECONDS));
    }

    /** Has the property service configure a log file of that name. */
    private static void logTo(String fileName) throws Exception {
        // Only logType and logFileName are overridden; every other property still comes from the
        // server, with args holding the context and then the name.
        whenCalled("findProperty", (server, args) -> "logType".equals(args[1])
            ? new Property("logType", "FILE") : server.findProperty((String) args[0], (String) args[1]));
        whenCalled("getProperty", (server, args) -> "logFileName".equals(args[1])
            ? new Property("logFileName", fileName) : server.getProperty((String) args[0], (String) args[1]));
        // Clearing the logger makes the next getLogger read these properties.
        reset("_logger");
    }

    @Test
    public void logsToTheConfiguredFile() throws Exception {
        File log = File.createTempFile("alarmexporter", ".log");
        log.deleteOnExit();
        logTo(log.getPath());
        CompletableFuture<Logger> logger = new CompletableFuture<Logger>();
        later(() -> logger.complete(AlarmExporterGUIUtilities.getLogger()));
        logger.get(10, TimeUnit.SECONDS).log(AlarmExporterGUILog.FATAL_EXCEPTION, new Exception("disk full"));
        // The log line holds the message text followed by the exception's toString.
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Fatal Exception: java.lang.Exception: disk full"));
    }

    @Test
    public void logsToTheConsoleWhenTheLogFileCannotBeOpened() throws Exception {
        // The folder does not exist, so the file cannot be opened.
        logTo(new File(System.getProperty("java.io.tmpdir"), "no-such-folder/alarmexporter.log").getPath());
        CompletableFuture<Logger> logger = new CompletableFuture<Logger>();
        later(() -> logger.complete(AlarmExporterGUIUtilities.getLogger()));
        assertEquals("Login error occured. The application will terminate", answer("OK"));
        // After the login error dialog, getLogger still returns a logger.
        assertNotNull(logger.get(10, TimeUnit.SECONDS));
    }
}
