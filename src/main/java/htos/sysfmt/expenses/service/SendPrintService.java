/*
 * Hibernate DAO that inserts distribution records in a transaction.
 */
package htos.sysfmt.expenses.service;

import htos.sysfmt.expenses.entity.SendPrintModel;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class SendPrintService<T> extends HibernateDaoSupport {
	/**
	 * Uses save, so each record is inserted with its caller-assigned id.
	 */
	public void addSendPrint(SendPrintModel sendPrintModel) {
		getHibernateTemplate().save(sendPrintModel);
	}
}
