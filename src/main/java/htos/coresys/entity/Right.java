/*
 * Entity in T_RIGHT that grants one org or user id access to one document.
 */
package htos.coresys.entity;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Setter;

@Entity
@Table(name = "T_RIGHT")
@Setter
public class Right {
	/**
	 * Each new instance gets a random uuid, so callers never set the id.
	 */
	@Id
	private String uuid = UUID.randomUUID().toString();
	private String docId;
	private String orgId;
	private String modoName;
	private String operType;
	private String rightType;
	private String remark;
	private String delFlag;
	private String createBy;
	private Date createDate;
}
