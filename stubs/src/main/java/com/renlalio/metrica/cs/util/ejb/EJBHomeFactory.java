/*
 * Stand-in for the Metrica product's EJBHomeFactory: it looks EJB homes up by their JNDI names.
 */
package com.renlalio.metrica.cs.util.ejb;

import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccessBean;

import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Looks up the home interfaces of the EJBs.
 */
public class EJBHomeFactory {

    private static EJBHomeFactory _instance = null;

    /** The bound homes, by JNDI name. */
    private Map _homes = new HashMap();

    private EJBHomeFactory() {
        _homes.put("metrica/alarms/alarmexporteraccess/persistence/AlarmExporterAccess",
            new AlarmExporterAccessBean());
    }

    /**
     * @return the one factory
     */
    public static synchronized EJBHomeFactory getFactory() {
        if (_instance == null) {
            _instance = new EJBHomeFactory();
        }
        return _instance;
    }

    /**
     * Looks up the home bound to a JNDI name.
     *
     * @param jndiName the name of the EJB
     * @param homeClass the home interface that the caller expects
     * @return the home
     * @throws NamingException when nothing is bound to that name, or the home is not of that class
     */
    public Object lookup(String jndiName, Class homeClass) throws NamingException {
        Object home = _homes.get(jndiName);
        if (home == null) {
            throw new NameNotFoundException(jndiName + " is not bound");
        }
        if (!homeClass.isInstance(home)) {
            throw new NamingException(jndiName + " is not a " + homeClass.getName());
        }
        return home;
    }
}
