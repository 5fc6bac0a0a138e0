package com.renlalio.metrica.alarms.alarmexportergui.utils;

import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.answer;
import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;

/**
 * The message look-up of the catalogue.
 */
public class AlarmExporterGUIUtilitiesTest {

    @Test
    public void reportsAMessageIdThatTheCatalogueLacks() throws Exception {
        assertEquals("Cancel", AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));

        CompletableFuture<String> text = new CompletableFuture<String>();
        later(() -> text.complete(AlarmExporterGUIUtilities.getMessage("alarmexportergui_noSuchMessage")));
        assertEquals("Cannot translate message id alarmexportergui_noSuchMessage.\nApplication will terminate.",
            answer("OK"));
        assertNull(text.get());
    }
}
