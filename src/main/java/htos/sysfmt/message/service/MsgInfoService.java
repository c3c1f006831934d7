/*
 * Hibernate DAO for notices: insert, and query by example.
 */
package htos.sysfmt.message.service;

import htos.sysfmt.message.entity.MsgInfo;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MsgInfoService extends HibernateDaoSupport {
	public void saveMsg(MsgInfo msgInfo) {
		getHibernateTemplate().save(msgInfo);
	}

	public List<MsgInfo> getMsgList(MsgInfo msgInfo) {
		// Matches on the example's non-null fields; msgType is a primitive, so it always takes
		// part.
		return getHibernateTemplate().findByExample(msgInfo);
	}
}
