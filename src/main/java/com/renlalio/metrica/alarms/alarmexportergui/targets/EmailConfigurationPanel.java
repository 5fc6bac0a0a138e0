package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.GridBagConstraintsUtils;
import com.renlalio.metrica.alarms.alarmservice.common.email.model.AlarmEmailTemplateSummary;
import com.renlalio.metrica.alarms.alarmservice.common.email.model.SummaryCollection;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.ui.CTSizeDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * <p>This panel is a part of the JDialog (TargetEditor) called 
 * when adding a new Email target.  It is basically for presenting the 
 * configuration options for Email targets.</p>
 * 
 *
 */

public class EmailConfigurationPanel
    extends JPanel {

    private JLabel _toLabel = new JLabel(
        AlarmExporterGUIUtilities.getMessage(
            AlarmExporterGUILog.EMAIL_TO.getMessageName()));
    private JLabel _ccLabel = new JLabel(
        AlarmExporterGUIUtilities.getMessage(
            AlarmExporterGUILog.EMAIL_CC.getMessageName()));
    private JLabel _bccLabel = new JLabel(
        AlarmExporterGUIUtilities.getMessage(
            AlarmExporterGUILog.EMAIL_BCC.getMessageName()));    
    private JLabel _fromLabel = new JLabel(
        AlarmExporterGUIUtilities.getMessage(
            AlarmExporterGUILog.EMAIL_FROM.getMessageName()));    
    private JLabel _messageLabel = new JLabel(
        AlarmExporterGUIUtilities.getMessage(
            AlarmExporterGUILog.EMAIL_MESSAGE.getMessageName()));
    private JLabel _templateLabel = new JLabel(
        AlarmExporterGUIUtilities.getMessage(
            AlarmExporterGUILog.EMAIL_TEMPLATE.getMessageName()));  
    private JTextField _toTextField = new JTextField(20);
    private JTextField _ccTextField = new JTextField(20);
    private JTextField _bccTextField = new JTextField(20);
    private JTextField _fromTextField = new JTextField(20);
    /**
     * No initial text. The 5 rows by 20 columns set the preferred size of the message area.
     */
    private JTextArea _messageTextArea = new JTextArea(null, 5, 20);
    /**
     * Filled on first request and reused afterwards. If the remote call fails before the array is
     * created, it stays null and the next call tries again.
     */
    private String[] _templateDisplayNamesList = null;
    /**
     * Created in setLayout, so it is null until init has run.
     */
    private JComboBox _templateTypeComboBox = null;
    private Window _parent = null;
    
    // This is the data object being maintained.
    private EmailModel _emailModel = null;

	public static final String SOURCE_VERSION_INFO = 
        "%Z% %M% %I% %G% %Z%";

    
    /**
     * Creates the panel for the given parent window.
     */
    public EmailConfigurationPanel(Window parent) {
        _parent = parent;
        // _parent must be set before init, because template loading inside init may show an error
        // dialog over it.
        init();
    }

    
    /**
     * @param emailModel The _emailModel to set.
     */
    public void setEmailModel(EmailModel emailModel) {
        // This only replaces the model. The text fields keep their current text until
        // updateFromTargetLocation or initTextValues copies values into them.
        _emailModel = emailModel;
    }

    
    /**
     * Accessor method. 
     * @return Returns the _emailModel.
     */
    public EmailModel getEmailModel() {
        // update the email model
        try {
            // Copies the field values into the model before returning it. This throws
            // MetricaSystemException when To or From is blank. The checks run before any setter,
            // so on failure the model keeps its previous values.
            updateEmailModel();  
        }
        catch (MetricaSystemException mse) {
            throw mse;
        }
        return _emailModel;
    }

    /**
     * Update the text fields from the target location by updating the 
     * underlying model with the setFromTargetLocation method. 
     * 
     * @param targetLocation The value of targetLocation.
     */
    public void updateFromTargetLocation(String targetLocation) {
        // Parses targetLocation into the model first, then copies every field back into the
        // widgets.
        _emailModel.setFromTargetLocation(targetLocation);
        
        _toTextField.setText(_emailModel.getTo());
        _ccTextField.setText(_emailModel.getCc());
        _bccTextField.setText(_emailModel.getBcc());
        _fromTextField.setText(_emailModel.getFrom());
        _messageTextArea.setText(_emailModel.getMessage());
        
        // The template is matched by display name, ignoring case. If no name matches, the combo
        // box keeps its current selection. The index lines up with the combo items because both
        // come from the same cached array.
        String emailTemplatesDisplayNames[] = getAlarmEmailTemplateDisplayNames();
        for(int i=0; emailTemplatesDisplayNames!=null && i<emailTemplatesDisplayNames.length; i++){
            if(_emailModel.getTemplate().equalsIgnoreCase(emailTemplatesDisplayNames[i])){
                _templateTypeComboBox.setSelectedIndex(i);
                break;
            }
        }
        
    }
    
    /************************************************************************
     * @param e
     *
     * Copies the field values into the email model and shows the email
     * dialog.
     ************************************************************************/ 
    protected void button_actionPerformed(ActionEvent e) {
        try {
            updateEmailModel();
        }
        catch (Exception ex) {
            // This exception is swallowed because some fields may not
            // be populated.  This is okay at this point because all that
            // is occurring is that the Alarm Email model is getting copied
            // over.
        }
        // Runs even when the model update was rejected, so the model may still hold its earlier
        // values here.
        showEmailDialog();
    }

    /************************************************************************
     * Set the layout and specify constraints for each of the swing objects.
     * Specify the display label and text field.
     ************************************************************************/    
    private void setLayout() {
        // setup for the data fields
        this.setBorder(BorderFactory.createTitledBorder(
            AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.DESTINATION_CONFIGURATION.getMessageName())));
        
        // Labels go in column 0 and inputs in column 1, one row per field: To 0, CC 1, BCC 2, From
        // 3, Message 4, Template 5.
        this.setLayout(new GridBagLayout());
        
        // To Label
        this.add(_toLabel, new GridBagConstraintsUtils(
            0, 0, 1, 1, 10, 10, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 0, 0));
            
        // Stop the user from typing an extremely long TO String 
        // (which is not supported anyways)        
        _toTextField.setDocument(new CTSizeDocument(100));
        
        // To Text Field
        this.add(_toTextField, new GridBagConstraintsUtils(
            1, 0, 1, 1, 10, 10, GridBagConstraints.EAST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 1, 1));
            
        // CC Label
        this.add(_ccLabel, new GridBagConstraintsUtils(
            0, 1, 1, 1, 10, 10, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 0, 0));

        // Stop the user from typing an extremely long CC String 
        // (which is not supported anyways)
        _ccTextField.setDocument(new CTSizeDocument(100));            
            
        // CC Text Field
        this.add(_ccTextField, new GridBagConstraintsUtils(
            1, 1, 1, 1, 10, 10, GridBagConstraints.EAST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 1, 1));
        
            
        // BCC Label
        this.add(_bccLabel, new GridBagConstraintsUtils(
            0, 2, 1, 1, 10, 10, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 0, 0));
            
        // Stop the user from typing an extremely long BCC String 
        // (which is not supported anyways)            
        _bccTextField.setDocument(new CTSizeDocument(100));

        // BCC Text Field
        this.add(_bccTextField, new GridBagConstraintsUtils(
            1, 2, 1, 1, 10, 10, GridBagConstraints.EAST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 1, 1));
            
            
        // From Label
        add(_fromLabel, new GridBagConstraintsUtils(
            0, 3, 1, 1, 10, 10, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 0, 0));
            
        // Stop the user from typing an extremely long FROM String 
        // (which is not supported anyways)            
        _fromTextField.setDocument(new CTSizeDocument(100));
 
        // From Text Field
        add(_fromTextField, new GridBagConstraintsUtils(
            1, 3, 1, 1, 10, 10, GridBagConstraints.EAST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 1, 1));
        
            
        // Message Label
        this.add(_messageLabel, new GridBagConstraintsUtils(
            0, 4, 1, 1, 10, 10, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, 
            new Insets(6,6,6,6), 1, 1));
            
        // Stop the user from typing an extremely long message String 
        // (which is not supported anyways)             
        _messageTextArea.setDocument(new CTSizeDocument(255));
        
        // Message Text Area
        _messageTextArea.setLineWrap(true); 
         
        // The scroll pane, not the bare text area, is added to the grid, so longer messages scroll
        // within the 5-row area.
        JScrollPane scrollPane = new JScrollPane(_messageTextArea); 

        this.add(scrollPane, new GridBagConstraintsUtils(
            1, 4, 1, 1, 10, 10, 
            GridBagConstraints.CENTER, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 1, 1));
            

        // Template Label
        this.add(_templateLabel, new GridBagConstraintsUtils(
            0, 5, 1, 1, 10, 10, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, 
            new Insets(6,6,6,6), 1, 1));
            
        // Template Combo Box
        _templateTypeComboBox = 
            new JComboBox(getAlarmEmailTemplateDisplayNames());
            
        // The combo box items come from the cached display names, in the same order used by the
        // index lookup in updateFromTargetLocation.
        this.add(_templateTypeComboBox, new GridBagConstraintsUtils(
            1, 5, 1, 1, 10, 10, 
            GridBagConstraints.EAST, 
            GridBagConstraints.HORIZONTAL, 
            new Insets(6,6,6,6), 1, 1));
    }


    /************************************************************************
     * @return String[]
     * 
     * Retrieve all of the DisplayNames of the configured 
     * Alarm Email Templates.  These Display Names an be used 
     * to narrow down the String representations of underlying objects.  Since
     * the Template attribute for EmailModel is just a String, it 
     * need not be narrowed down with a specific Alarm Email Template.
     ************************************************************************/
    private String[] getAlarmEmailTemplateDisplayNames() {

        // Only the first call goes to the server. A successful result, even an empty one, is kept
        // for the life of the panel.
        if (_templateDisplayNamesList == null) {
            try {           
                SummaryCollection summaries = 
                    AlarmExporterAccessWrapper.getAlarmExportAccessBean().
                        getAllAlarmEmailTemplateSummaries();
                    
                // Sized from summaries.size(), so the iterator is expected to yield exactly that
                // many summaries.
                _templateDisplayNamesList = new String[summaries.size()]; 
                
                Iterator i = summaries.iterator();
                int j = 0;
                
                while (i.hasNext()) {
                    _templateDisplayNamesList[j] = 
                        ((AlarmEmailTemplateSummary) i.next()).getDisplayName();
                    j++;
                }
            }
            catch (MetricaBusinessException mbe) {
                // Since this is not detrimental to the user, we will not 
                // throw this exception up to the user...  but we will 
                // log and pop up an alert to have them notified. 
                AlarmExporterGUIUtilities.getLogger().
                    log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, mbe);
                AlarmExporterGUIUtilities.showErrorDialog(_parent, "Unable to " 
                        + "Retrieve Alarm Email Target Templates. " + 
                            mbe.getMessage());
            }            
            catch (Exception e) {
                // Since this is not detrimental to the user, we will not 
                // throw this exception up to the user...  but we will 
                // log and pop up an alert to have them notified. 
                AlarmExporterGUIUtilities.getLogger().
                    log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
                // For unexpected exceptions the dialog gives no detail and points the user to the
                // log instead.
                AlarmExporterGUIUtilities.showErrorDialog(_parent, "Unable to " 
                        + "Retrieve Alarm Email Target Templates. " +
                        "Please refer to error log.");
            }
        }
        // Never returns null. After a failure the combo box and the matching loop get an empty
        // array.
        return (_templateDisplayNamesList == null) ? new String[0] : _templateDisplayNamesList;
    }

    
    /*************************************************************************
     * init
     *
     * This method initializes the email model, the field values, the
     * listeners and the layout.
     *************************************************************************/
    private void init() {
        // Order matters. The model must exist before its values fill the fields, and setLayout,
        // which builds the combo box, runs last.
        initEmailModel();
        initTextValues();
        initActionListeners();
        setLayout();
    }
   
    
    /*************************************************************************
     * initEmailModel
     * 
     * This private method will initialize the email model.
     *************************************************************************/
    private void initEmailModel() {  
        try {
            _emailModel = new EmailModel();
        }
        catch (Exception e) {
            // Since this is not detrimental to the user, we will not 
            // throw this exception up to the user...  but we will 
            // log it.
            AlarmExporterGUIUtilities.getLogger().
                log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
            
        }
    }

    /*************************************************************************
     * initTextValues
     * 
     * This initialization method will take all of the values from the 
     * attributes and set the values from the fields.
     *************************************************************************/
    private void initTextValues() {

        _toTextField.setText(_emailModel.getTo());
        _ccTextField.setText(_emailModel.getCc());
        _bccTextField.setText(_emailModel.getBcc());
        _fromTextField.setText(_emailModel.getFrom());
        _messageTextArea.setText(_emailModel.getMessage());
    }
    
    /*************************************************************************
     * showEmailDialog
     * 
     * Currently does nothing.
     *************************************************************************/
    private void showEmailDialog() {
    }

    
    /*************************************************************************
     * initActionListeners
     * 
     * Currently no ActionListeners are registered by this class.
     *************************************************************************/ 
    private void initActionListeners() {        
    }
       
    
    /************************************************************************
     * updateEmailModel
     * 
     * This method will update the email model.  If any values were changed  
     * since the last time this was run, then new values will get set.  
     ************************************************************************/
    private void updateEmailModel() {
        
        // A value of only spaces counts as blank. CC, BCC and Message may be empty.
        if (_toTextField.getText().trim().equals("")) {
            throw new MetricaSystemException("The To field must be set");
        }
        if (_fromTextField.getText().trim().equals("")) {
            throw new MetricaSystemException("The From field must be set");
        }    
        
        // Message and address values are stored trimmed of leading and trailing whitespace.
        String tmp = _messageTextArea.getText();
        
        if (tmp != null) {
            tmp = tmp.trim();
        }
        
        _emailModel.setMessage(tmp);
        
        Object template = _templateTypeComboBox.getSelectedItem();
        // With no selection an empty template is stored, and asTargetLocation then leaves the
        // TEMPLATE parameter out.
        _emailModel.setTemplate((template == null) ? "" : template.toString());
        
        tmp = _bccTextField.getText();
        
        if (tmp != null) {
            tmp = tmp.trim();
        }
        
        _emailModel.setBcc(tmp);
        
        tmp = _ccTextField.getText();
        
        if (tmp != null) {
            tmp = tmp.trim();
        }
        
        _emailModel.setCc(tmp);
        
        tmp = _toTextField.getText();
        
        if (tmp != null) {
            tmp = tmp.trim();
        }
        
        _emailModel.setTo(tmp);
    
        tmp = _fromTextField.getText();
        
        if (tmp != null) {
            tmp = tmp.trim();
        }
        
        _emailModel.setFrom(tmp);
    
    }
    
}
