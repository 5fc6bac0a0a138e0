package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceUtils;

import java.util.Collection;
import java.util.Iterator;

/**
 * Class representation of the Email target.
 *
 */
public class EmailModel {
    
    // Member Data.
    private String _message = new String();
    /**
     * All fields start as empty strings, not null. A new model therefore gives a location with
     * empty FROM, TO, CC and BCC and no MESSAGE or TEMPLATE.
     */
    private String _template = new String();
    private String _cc = new String();
    private String _bcc = new String();
    private String _to = new String();
    private String _from = new String();
    public static final String SOURCE_VERSION_INFO = 
        "%Z% %M% %I% %G% %Z%";

    /**
     * Default Constructor
     */
    public EmailModel() {
        super();
    }
    
   
    /**
     * Set the message on the email target
     * 
     * @param message The message to set to the target location.
     * @return String
     */ 
    public String setMessage(String message) {
        // Returns the value just stored.
        _message = message;
        
        return _message;
    }
    
    /**
     * Set the template on the email target
     * 
     * @param template The template to set to the target location.
     */  
    public void setTemplate(String template) {
        _template = template;
    }

    /**
     * Set the Email To address on the email target
     * 
     * @param to The Email To address to set to the target location.
     */     
    public void setTo(String to) {
        _to = to;
    }

    /**
     * Set the Email CC address on the email target
     * 
     * @param cc The Email CC address to set to the target location.
     */  
    public void setCc(String cc) {
        _cc = cc;
    }

    /**
     * Set the Email BCC address on the email target
     * 
     * @param bcc The Email BCC address to set to the target location.
     */
    public void setBcc(String bcc) {
        _bcc = bcc;
    }

    /**
     * Set the Email From address on the email target
     * 
     * @param from The Email From address to set to the target location.
     */ 
    public void setFrom(String from) {
        _from = from;
    }
    
    /**
     * Set the contents of the Alarm Email model using a target location's 
     * contents.  This will not check the validity of the contents of the 
     * target location and as such can be somewhat risky if abused.
     */ 
    public void setFromTargetLocation(String targetLocation) {
        
        // Every field is overwritten from the parameter of the same name, so nothing from the
        // previous contents is kept.
        setBcc(AlarmServiceUtils.getParameter(targetLocation, "BCC"));
        setCc(AlarmServiceUtils.getParameter(targetLocation, "CC"));
        setFrom(AlarmServiceUtils.getParameter(targetLocation, "FROM"));
        setMessage(AlarmServiceUtils.getParameter(targetLocation, "MESSAGE"));
        setTemplate(AlarmServiceUtils.getParameter(targetLocation, "TEMPLATE"));
        setTo(AlarmServiceUtils.getParameter(targetLocation, "TO"));
    }
            
    /**
     * This is a simple accessor method. 
     * 
     * @return String
     */
    public String getTo() {
        return _to;
    }

    /**
     * This is a simple accessor method. 
     * 
     * @return String
     */    
    public String getCc() {
        return _cc;
    }

    /**
     * This is a simple accessor method. 
     * 
     * @return String
     */    
    public String getBcc() {
        return _bcc;
    }

    /**
     * This is a simple accessor method. 
     * 
     * @return String
     */    
    public String getFrom() {
        return _from;
    }
    

    /**
     * This is a simple accessor method. 
     * 
     * @return String
     */
    public String getMessage() {
        return _message;
    }
   
    
    /**
     * This is a simple accessor method. 
     * 
     * @return String
     */    
    public String getTemplate() {
        return _template;
    }

    /**
     * Add the list of Objects in the argument to the existing to list.
     * 
     * @param addresses - a collection of address objects.
     */
    public void addTo(Collection addresses) {
	    _to = addAddresses(_to,addresses);
    }
    
    /**
     * Add the list of Objects in the argument to the existing cc list. 
     * 
     * @param addresses - a collection of address objects.
     */
    public void addCc(Collection addresses) {
	    _cc = addAddresses(_cc,addresses);
    }
    
    /**
     * Add the list of Objects in the argument to the existing bcc list.
     * 
     * @param addresses - A collection of address objects.
     */
    public void addBcc(Collection addresses) {
	    _bcc = addAddresses(_bcc,addresses);
    }
   	
    
    /**
     * Formats the Target Location of the Email Model using Alarm Service 
     * syntax.  This essentially is a getter method. 
     * 
     * @return String the formatted Target String for the Email Target
     */
    public String asTargetLocation() {
        // Values are inserted between the quotes as they are. For example, from "f", to "t", empty
        // cc and bcc, message "m" and no template give
        // <STARTPARAM>FROM"f"<ENDPARAM><STARTPARAM>TO"t"<ENDPARAM><STARTPARAM>CC""<ENDPARAM><STARTPARAM>BCC""<ENDPARAM><STARTPARAM>MESSAGE"m"<ENDPARAM>.
        StringBuffer buffer = new StringBuffer();

        // BEGINNING OF Target Location String       
        buffer.append("<STARTPARAM>FROM\"" + getFrom() + "\"" + "<ENDPARAM>");
        buffer.append("<STARTPARAM>TO\"" + getTo() + "\"" + "<ENDPARAM>");
        buffer.append("<STARTPARAM>CC\"" + getCc() + "\"" + "<ENDPARAM>");
        buffer.append("<STARTPARAM>BCC\"" + getBcc() + "\"" + "<ENDPARAM>");
        // MESSAGE and TEMPLATE are written only when non-empty. The four address parameters are
        // always written, even when empty.
        if (getMessage().length() > 0) {
            buffer.append("<STARTPARAM>MESSAGE\"" + 
                 getMessage() + "\"" + "<ENDPARAM>");
        }
        
        if (getTemplate().length() > 0) {
            buffer.append("<STARTPARAM>TEMPLATE\"" + 
                getTemplate() + "\"" + "<ENDPARAM>");
        }
        
        // Return the formatted String. 
        return buffer.toString();
    }
    
	private String addAddresses(String to,
                                Collection from) {
	
	    StringBuffer buffer = new StringBuffer();  	    
	    
	    // A null existing list is treated as empty.
	    if (to != null) {
	        buffer.append(to);
	    }
	    
	    // The comma is added only when both sides have content. "a" plus [b, c] gives "a,b,c"; ""
	    // plus [b] gives "b"; "a" plus [] stays "a".
	    if (buffer.length() > 0 && !from.isEmpty()) {
	        buffer.append(",");   	        
	    }
	    
	    buffer.append(getAddressListAsString(from));
	    return buffer.toString();
	}
	
   
	/**
     * Responsibility:
     * - Build up a comma separated string of the addresses
     * in the argument list.
     * 
     * @param list A list of addresses.
     * 
     * @return String 
     */
    public static String getAddressListAsString(Collection list) {
        
        StringBuffer returnString = new StringBuffer();
        
        if (!list.isEmpty()) {
            Iterator i = list.iterator();
            while (i.hasNext()) {
                // Each element's toString() is used. [x, y, z] becomes "x,y,z" with no spaces, and
                // an empty collection gives "".
                returnString.append(i.next().toString());
                // Now iff the list has more elements then tack on a comma
                if (i.hasNext()) {
                    returnString.append(",");
                }
            }
        }  
        
        return returnString.toString();
    }

}
