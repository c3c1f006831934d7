/*
 * Entity for a distribution record linking a document to a sender and a receiver.
 */
package htos.sysfmt.expenses.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Setter;

@Entity
@Setter
public class SendPrintModel {
	/**
	 * No generator, so the caller must set the id.
	 */
	@Id
	private String uuid;
	private String shitId;
	private String sendfrom;
	private String sendto;
	private String type;
	private String delFlag;
	private String createBy;
	private Date createDate;
}
