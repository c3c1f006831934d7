/*
 * Entity for a user notice tied to a document and a menu.
 */
package htos.sysfmt.message.entity;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class MsgInfo {
	/**
	 * Random uuid per instance; example queries ignore it.
	 */
	@Id
	private String uuid = UUID.randomUUID().toString();
	private String docId;
	private String menuId;
	private int msgType;
	private String msgTitle;
	private String userId;
	private String createBy;
	private Date createDate;
}
