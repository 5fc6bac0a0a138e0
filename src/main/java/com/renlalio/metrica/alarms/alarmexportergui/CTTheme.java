/*
 * Holds the fixed colors of the exporter dialogs and applies them to Swing containers. The getters
 * expose each color, and formatContainer walks a component tree to paint panel backgrounds and
 * style scroll panes.
 */
package com.renlalio.metrica.alarms.alarmexportergui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CTTheme {
  private static final Color startHeaderColor = new Color(202, 224, 247);
  private static final Color endHeaderColor = Color.WHITE;
  private static final Color outterBackground = new Color(201,218,255);
  
  // **************************************
  // Swing static UI code that work thru Container
  // Formatting commonly used swing ui components. Should consider using swing UIDefaults (UIManager.put/get())
  // if this get to complicated/intrusive.
  private static final Color containerBackground = Color.white;
  private static final Color borderColor = Color.lightGray;
  public static Color getOutterBackground() {
    return outterBackground;
  }

  public static Color getBackground() {
    return containerBackground;
  }

  public static Color getStartHeaderColor() {
    return startHeaderColor;
  }

  public static Color getBorderColor() {
    return borderColor;
  }

  public static Color getEndHeaderColor() {
    return endHeaderColor;
  }

  /**
   * Sets c's background, then recurses only into direct JPanel children. JScrollPane children get
   * a white viewport and a one-pixel light gray border. Any other component, including a container
   * that is not a JPanel, is left unchanged and not descended into.
   */
  public static void formatContainer(Container c) {
    c.setBackground(getBackground());
    int total = c.getComponentCount();
    for (int i = 0; i < total; i++) {
      Component tmp = c.getComponent(i);
      if (tmp instanceof JPanel) {
        formatContainer((Container)tmp);
      } else if (tmp instanceof JScrollPane) {
        ((JScrollPane)tmp).getViewport().setBackground(Color.white);
        ((JScrollPane)tmp).setBorder(BorderFactory.createLineBorder(Color.lightGray, 1));
      }
    }
  }
}
