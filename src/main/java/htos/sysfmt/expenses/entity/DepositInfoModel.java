/*
 * Entity for a deposit application; allUserId holds comma-separated ids to grant access, and
 * wfStatus holds the workflow state.
 */
package htos.sysfmt.expenses.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Getter
@Setter
public class DepositInfoModel {
	/**
	 * Hibernate fills this with a uuid2 value on save, so it stays null until then.
	 */
	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid2")
	private String uuid;
	private String depositNo;
	private String projectName;
	private String allUserId;
	private String wfStatus;
	private String delFlag;
	private String createBy;
	private Date createDate;
}
