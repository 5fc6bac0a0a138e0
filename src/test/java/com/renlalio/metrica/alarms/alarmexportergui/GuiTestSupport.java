package com.renlalio.metrica.alarms.alarmexportergui;

import static org.junit.Assert.fail;

import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccess;
import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccessHome;
import com.renlalio.metrica.alarms.alarmexportergui.rules.AlarmExporterPanel;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportFormat;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetType;
import com.renlalio.metrica.cs.util.ejb.EJBHomeFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

/**
 * Drives the program's dialogs from the test thread, as a user would: the modal dialogs run on the
 * event thread, the test finds the showing one, fills it and presses its buttons.
 */
public class GuiTestSupport {

    /**
     * Milliseconds that waitFor and waitClosed keep polling, 50 ms apart, before they fail; 10000
     * allows about 200 polls.
     */
    private static final long TIMEOUT = 10000;

    /** What a server call answers in a test, in place of the server: it may pass the call on. */
    public interface Answer {
        Object answer(AlarmExporterAccess server, Object[] args) throws Exception;
    }

    /**
     * Keyed by method name alone, so every overload of a name gets the same answer. The event
     * thread reads this map while the test thread writes it.
     */
    private static final Map<String, Answer> _answers = new ConcurrentHashMap<String, Answer>();

    /**
     * Has the server answer each call of that method so, until clearAll(): binds, once, a home
     * in front of the stand-in server under the name that the program looks up.
     */
    public static void whenCalled(String method, Answer answer) throws Exception {
        // The key under which the factory caches the home. If it differs from the one the program
        // asks for, the proxy is never reached.
        String name = "metrica/alarms/alarmexporteraccess/persistence/AlarmExporterAccess";
        // The factory's private cache is reached by reflection; if the field is renamed, every
        // whenCalled throws NoSuchFieldException.
        Field field = EJBHomeFactory.class.getDeclaredField("_homes");
        field.setAccessible(true);
        Map homes = (Map) field.get(EJBHomeFactory.getFactory());
        // The home must already be cached under the name, or this throws NullPointerException.
        // Once the proxy is bound, later calls skip the wrapping and only add their answer.
        if (!Proxy.isProxyClass(homes.get(name).getClass())) {
            // The cached object must implement the bean interface as well, since unanswered calls
            // are passed on to it.
            AlarmExporterAccess bean = (AlarmExporterAccess) homes.get(name);
            // One proxy implements both the home and the bean, so the bean that create() returns
            // is the proxy too and its calls also come here.
            homes.put(name, Proxy.newProxyInstance(GuiTestSupport.class.getClassLoader(),
                new Class[] {AlarmExporterAccessHome.class, AlarmExporterAccess.class}, (proxy, m, args) -> {
                    // Looked up on each call, so answers added later, or cleared by clearAll, take
                    // effect at once.
                    Answer given = _answers.get(m.getName());
                    if (given != null) {
                        return given.answer(bean, args);
                    }
                    try {
                        // create returns the proxy itself, so calls on the created bean keep going
                        // through this handler; every other method goes to the cached object.
                        return m.getName().equals("create") ? proxy : m.invoke(bean, args);
                    }
                    catch (InvocationTargetException e) {
                        // Rethrows the server's own exception instead of the reflective wrapper,
                        // so the program sees what the server threw.
                        throw e.getCause();
                    }
                }));
        }
        // A second answer for the same method replaces the first.
        _answers.put(method, answer);
    }

    /** The server, reached the way the program reaches it. */
    public static AlarmExporterAccess server() {
        return AlarmExporterAccessWrapper.getAlarmExportAccessBean();
    }

    /** Stores a File target and a rule that exports to it. */
    public static AlarmExportRule storeRule(String ruleID, boolean active) throws Exception {
        // The rule names this target, so the target is stored first; for "r" it is "r-target".
        storeTarget(ruleID + "-target");
        AlarmExportRule rule = new AlarmExportRule(ruleID, active, ruleID + "-target", "Target_Group_Unavailable",
            AlarmExportFormat.NameValueFormat, new String[] {"All Selections"}, new String[] {"All Selections"});
        server().createAlarmExportRule(rule);
        return rule;
    }

    /** Closes the windows that a test left open, ends the tests' answers and empties the server. */
    public static void clearAll() throws Exception {
        // Answers are dropped first, so the clean-up calls below reach the server unchanged.
        _answers.clear();
        closeAll();
        AlarmExportRule[] rules = server().getAlarmExportRules();
        String[] ruleIDs = new String[rules.length];
        for (int i = 0; i < rules.length; i++) {
            ruleIDs[i] = rules[i].ruleID;
        }
        // The first array lists the active IDs and the second the inactive ones. Every rule is
        // made inactive before it is deleted.
        server().updateRuleConfiguration(new String[0], ruleIDs);
        for (int i = 0; i < ruleIDs.length; i++) {
            server().deleteAlarmExportRule(ruleIDs[i]);
        }
        // Rules go first, then groups, then targets, so whatever refers to a target is gone before
        // the target is.
        String[] groupIDs = server().getAlarmExportTargetGroupIDs();
        for (int i = 0; i < groupIDs.length; i++) {
            server().deleteAlarmExportTargetGroup(groupIDs[i]);
        }
        String[] targetIDs = server().getAlarmExportTargetIDs();
        for (int i = 0; i < targetIDs.length; i++) {
            server().deleteAlarmExportTarget(targetIDs[i]);
        }
    }

    public static void storeTarget(String targetID) throws Exception {
        // Always a File target at "/tmp/alarms.txt"; TargetManagerTest checks that this path
        // survives a refused create.
        server().createAlarmExportTarget(new AlarmExportTarget(targetID, AlarmExportTargetType.File, "/tmp/alarms.txt"));
    }

    /**
     * Returns null when no stored rule has that ID; the tests use this to assert deletion or
     * refusal.
     */
    public static AlarmExportRule storedRule(String ruleID) throws Exception {
        AlarmExportRule[] rules = server().getAlarmExportRules();
        for (int i = 0; i < rules.length; i++) {
            if (rules[i].ruleID.equals(ruleID)) {
                return rules[i];
            }
        }
        return null;
    }

    /** Makes the main panel as its host does, on the event thread. */
    public static AlarmExporterPanel openPanel() throws Exception {
        return onEdt(() -> new AlarmExporterPanel());
    }

    /** Runs the task on the event thread, where it may open a modal dialog, and does not wait. */
    public static void later(Runnable task) {
        // Use this for any action that may open a modal dialog: invokeAndWait would block until
        // the dialog closed, and the test could never answer it.
        SwingUtilities.invokeLater(task);
    }

    /** Runs the task on the event thread and waits for its result. */
    public static <T> T onEdt(final Callable<T> task) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            }
            catch (Exception e) {
                // Checked exceptions are wrapped here; invokeAndWait then throws
                // InvocationTargetException to the test thread, which also carries an
                // AssertionError raised by fail() inside the task.
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    public static void click(final AbstractButton button) {
        // Queued without waiting, so a modal dialog that the action opens does not block the test.
        later(() -> button.doClick(0));
    }

    /** Waits for a showing window of that class. */
    public static <T extends Window> T waitFor(final Class<T> type) throws Exception {
        return type.cast(waitFor(w -> type.isInstance(w)));
    }

    /** Waits for the newest showing window that the test accepts. */
    public static Window waitFor(final Predicate<Window> which) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            Window found = onEdt(() -> {
                Window[] windows = Window.getWindows();
                // Scanned from the end, so of several matching windows the last one listed is
                // returned.
                for (int i = windows.length - 1; i >= 0; i--) {
                    // Hidden and disposed windows stay in getWindows(), hence the isShowing check.
                    if (windows[i].isShowing() && which.test(windows[i])) {
                        return windows[i];
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        // fail throws AssertionError, so the return below is never reached.
        fail("No such window showed");
        return null;
    }

    public static void waitClosed(Window window) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        // Read on the event thread; fails once TIMEOUT has passed with the window still showing.
        while (onEdt(() -> window.isShowing())) {
            if (System.currentTimeMillis() > end) {
                fail(window.getClass().getSimpleName() + " stayed open");
            }
            Thread.sleep(50);
        }
    }

    /** Waits for a message dialog, presses its button with that text and returns its message. */
    public static String answer(String buttonText) throws Exception {
        // Any dialog that holds a JOptionPane matches.
        Window dialog = waitFor(w -> w instanceof JDialog && find((JDialog) w, JOptionPane.class, 0) != null);
        // String.valueOf turns a non-String message into its text and a null one into "null".
        String message = onEdt(() -> String.valueOf(find(dialog, JOptionPane.class, 0).getMessage()));
        click(button(dialog, buttonText));
        // Waiting for the close keeps the next answer() from finding this same dialog again.
        waitClosed(dialog);
        return message;
    }

    /** The index-th component of that class under the container, depth first. */
    public static <T extends Component> T find(Container container, Class<T> type, int index) {
        // Depth-first order: a child counts before its own children and before later siblings.
        // Returns null when fewer than index + 1 components match.
        List<T> found = new ArrayList<T>();
        collect(container, type, found);
        return (index < found.size()) ? found.get(index) : null;
    }

    /**
     * A component that matches the type and is also a container is both counted and searched.
     */
    private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(type.cast(children[i]));
            }
            if (children[i] instanceof Container) {
                collect((Container) children[i], type, found);
            }
        }
    }

    /** The button whose text or tooltip is the key, or whose icon's file name ends with it. */
    public static AbstractButton button(Container container, String key) {
        return button(container, key, 0);
    }

    /** Presses a button whose action opens no dialog, and waits for the action to end. */
    public static void press(final AbstractButton button) throws Exception {
        // Waits for the action on the event thread, so an action that opens a modal dialog would
        // hang here; use click() for those.
        onEdt(() -> {
            button.doClick(0);
            return null;
        });
    }

    /** The index-th button that button(container, key) would find. */
    public static AbstractButton button(Container container, String key, int index) {
        List<AbstractButton> buttons = new ArrayList<AbstractButton>();
        collect(container, AbstractButton.class, buttons);
        for (AbstractButton b : buttons) {
            // Only an ImageIcon's description is checked. For an icon loaded from a file or URL
            // this is its location, so "selectOne.png" matches ".../selectOne.png" but not a bare
            // "selectOne.png".
            String icon = (b.getIcon() instanceof ImageIcon) ? ((ImageIcon) b.getIcon()).getDescription() : null;
            // index counts down only on matches, so with index 1 the second match is returned.
            if ((key.equals(b.getText()) || key.equals(b.getToolTipText()) || (icon != null && icon.endsWith("/" + key)))
                && index-- == 0) {
                return b;
            }
        }
        fail("No button " + key);
        return null;
    }

    /** The menu item with that text. */
    public static JMenuItem menuItem(JMenuBar bar, String text) {
        for (int m = 0; m < bar.getMenuCount(); m++) {
            for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
                JMenuItem item = bar.getMenu(m).getItem(i);
                // getItem returns null for separators. Only the direct items of each menu are
                // searched, not submenus.
                if (item != null && text.equals(item.getText())) {
                    return item;
                }
            }
        }
        fail("No menu item " + text);
        return null;
    }

    private static void closeAll() throws Exception {
        Window[] windows = onEdt(() -> Window.getWindows());
        for (int i = windows.length - 1; i >= 0; i--) {
            final Window window = windows[i];
            // Each dispose is queued without waiting.
            later(() -> window.dispose());
        }
        // An empty task on the event queue returns only after every dispose queued before it has
        // run.
        onEdt(() -> null);
    }

    /** Presses F1 in the window and returns what the help printed. */
    public static String pressF1(Window window) throws Exception {
        // System.out is captured to get what the help prints, and restored in finally even if the
        // key handling throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Runs the window's key bindings directly on the event thread, so all printing is done
            // before System.out is restored.
            onEdt(() -> SwingUtilities.processKeyBindings(new KeyEvent(window, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
        }
        finally {
            System.setOut(out);
        }
        // trim drops the line separator that println adds.
        return printed.toString().trim();
    }

    /** Selects the list's element that shows as that text, as a user's click does. */
    public static void select(final JList list, final String text) throws Exception {
        onEdt(() -> {
            ListModel model = list.getModel();
            for (int i = 0; i < model.getSize(); i++) {
                Object element = model.getElementAt(i);
                // Rules compare by ruleID and other elements by toString(), as in shown().
                String shown = (element instanceof AlarmExportRule) ? ((AlarmExportRule) element).ruleID : element.toString();
                if (shown.equals(text)) {
                    // setSelectedIndex fires the list's selection listeners, as a user's click
                    // does.
                    list.setSelectedIndex(i);
                    return null;
                }
            }
            // Inside onEdt, so the test fails with an InvocationTargetException whose cause is
            // this AssertionError.
            fail("No " + text + " in the list");
            return null;
        });
    }

    /** The texts that the list shows. */
    public static List<String> shown(final JList list) throws Exception {
        return onEdt(() -> {
            List<String> texts = new ArrayList<String>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                Object element = list.getModel().getElementAt(i);
                // Must use the same text rule as select(), or tests could not select what they see
                // listed.
                texts.add((element instanceof AlarmExportRule) ? ((AlarmExportRule) element).ruleID : element.toString());
            }
            return texts;
        });
    }
}
