package com.renlalio.metrica.alarms.alarmexportergui.targetgroups;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

import javax.swing.ListModel;

/**
 * Interface for an object which will supply a list of target groups.
 * 
 */
public interface ITargetGroupListModel {

	/**
	 * Returns a list of the target group to display
	 * 
	 * @return list model
	 * @throws MetricaBusinessException
	 */
	ListModel getTargetGroups() throws MetricaBusinessException;

	/**
	 * Refresh method
	 * 
	 * @throws MetricaBusinessException
	 */
	void refresh() throws MetricaBusinessException;

	/**
	 * Removes the target group with the passed targetGroupID
	 * @throws MetricaBusinessException
	 */
	void removeTargetGroup(String targetGroupId) throws MetricaBusinessException;
}
