/*
 * Struts action for deposit applications, driven by a model that request parameters fill. Saving
 * writes the deposit through the generic facade, then grants read rights and sends one notice per
 * distinct id in allUserId. Status "2" also records a distribution to a configured receiver and
 * notifies that receiver. The list and department-name methods write to the response themselves
 * and return null, so no Struts result runs; services arrive through the setters.
 */
package htos.sysfmt.expenses.ext;

import PluSoft.Utils.JSON;

import htos.common.util.ResourceUtil;
import htos.common.util.StatusUtil;
import htos.coresys.action.BaseAction;
import htos.coresys.entity.Right;
import htos.coresys.entity.User;
import htos.coresys.service.CommonFacadeService;
import htos.coresys.service.RightService;
import htos.coresys.util.CommonUtil;
import htos.sysfmt.expenses.entity.DepositInfoModel;
import htos.sysfmt.expenses.entity.SendPrintModel;
import htos.sysfmt.expenses.service.ExpensesDeptService;
import htos.sysfmt.expenses.service.SendPrintService;
import htos.sysfmt.message.entity.MsgInfo;
import htos.sysfmt.message.service.MsgInfoService;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;

public class DepositAction extends BaseAction{
	
	
	private static final long serialVersionUID = -3875985983108176768L;
	/**
	 * Created by getModel; Struts binds request parameters into it before the action method runs,
	 * so the methods read it directly.
	 */
	private DepositInfoModel depositInfoModel;//实体类
	private ExpensesDeptService expensesDeptService;
	private MsgInfoService msgInfoService;
	private RightService rightService;
	private SendPrintService<?> sendPrintService;
	
	 
	@Override
	public DepositInfoModel getModel() {
		// Reuses the same object within a request, so parameter binding and the action method see
		// one model.
		if (CommonUtil.isNullOrEmpty(depositInfoModel)) {
			depositInfoModel = new DepositInfoModel();

		}
		return depositInfoModel;
	}
	
	
	public String depositOperate() {
		// A non-empty uuid means an existing deposit; an empty or missing one means a new deposit.
		if (!StringUtils.isEmpty(depositInfoModel.getUuid())) {
			return updateDeposit();
		}else{
			return addDeposit();
		}
	}
	
	public String getDeptName(){
		// Writes the name as plain text, or an empty string when no department has that uuid.
		String uuid = ServletActionContext.getRequest().getParameter("uuid");
		CommonUtil.toString(ServletActionContext.getResponse(),expensesDeptService.getDeptName(uuid));
		return null;
	}
	
	public String getProjectList(){
		HttpServletRequest request = ServletActionContext.getRequest();
		String menuId = request.getParameter("menuId");
		// Comma-separated ids from the session limit rows to documents granted to them; null lists
		// everything.
		String orgIds=(String) request.getSession().getAttribute("orgIds");
		
		if (request.getParameter("search") != null) {
			// search is a JSON array of {field, value} objects, and each object becomes a
			// substring filter.
			List searchList =(List) JSON.Decode(request.getParameter("search"));
			CommonUtil.toJsonStr(ServletActionContext.getResponse(),
					this.commonFacadeService
							.loadMapListForPageHeadOrListOrViewSearch(menuId,
									this.getPageInfo(),orgIds,searchList));
		} else {
			CommonUtil.toJsonStr(ServletActionContext.getResponse(),
					this.commonFacadeService
							.loadMapListForPageHeadOrListOrView(menuId,
									this.getPageInfo(),orgIds));
		}
		// Null tells Struts to render no result, since the JSON is already written.
		return null;
	}
	/**
	 * 修改对象
	 */
	public String updateDeposit(){
		// Status "2" also sets delFlag "1" and is written with update; other statuses go through
		// saveOrUpdate.
		if("2".equals(depositInfoModel.getWfStatus())){
			depositInfoModel.setDelFlag("1");
			this.commonFacadeService.update(depositInfoModel);
		}else{
			this.commonFacadeService.saveOrUpdate(depositInfoModel);
		}
		String rightId = ServletActionContext.getRequest().getParameter("menuId");
		// The uuid is already set, so rights and notices point at this existing deposit.
		saveRightAndMsg(depositInfoModel, rightId, depositInfoModel.getUuid());//操作权限
	
		// The session user supplies the sender id and name for the distribution record.
		User user = (User) ServletActionContext.getRequest().getSession().getAttribute("user");//获取用户
		if("2".equals(depositInfoModel.getWfStatus())){
			// The receiver id comes from the cn_uuid key in sysConfig.
			String sendto =ResourceUtil.getSysConfig("cn_uuid");
			//分发
			SendPrintModel sendPrintModel = new SendPrintModel();
			sendPrintModel.setCreateBy(user.getUserName());
			sendPrintModel.setUuid(UUID.randomUUID().toString());
			sendPrintModel.setCreateDate(new Date());
			sendPrintModel.setDelFlag("1");
			sendPrintModel.setSendfrom(user.getUuid());
			sendPrintModel.setSendto(sendto);//接收人员
			sendPrintModel.setType("1");//分发
			sendPrintModel.setShitId(depositInfoModel.getUuid());//实体ID
			sendPrintService.addSendPrint(sendPrintModel);//保存分发单
				
			//保存分发消息
			sendMessageData(depositInfoModel,rightId,sendto);
		}
		return "success";
	}

	
	/**
	 * 保存消息
	 * @param depositInfoModel
	 * @param rightId
	 * @param sendto
	 */
	private void sendMessageData(DepositInfoModel depositInfoModel,String rightId,String sendto) {
		// Notice to the configured receiver, titled with the deposit number and carrying the
		// deposit's creator and creation date.
		MsgInfo m = new MsgInfo();
		m.setCreateBy(depositInfoModel.getCreateBy());
		m.setCreateDate(depositInfoModel.getCreateDate());
		m.setDocId(depositInfoModel.getUuid());
		m.setMenuId(rightId);
		m.setMsgType(2);
		m.setMsgTitle("押金申请单："+ depositInfoModel.getDepositNo() + " 已通过审批！");
		m.setUserId(sendto);
		msgInfoService.saveMsg(m);
	}

	/**
	 * 添加对象
	 */
	public String addDeposit(){
		String rightId = ServletActionContext.getRequest().getParameter("menuId");
		// save assigns the generated uuid to the model, which saveRight later reads as the
		// document id.
		String docId = this.commonFacadeService.save(depositInfoModel, rightId);
		saveRightAndMsg(depositInfoModel, rightId, docId);
		return "success";
	}

	/**
	 * 添加权限和消息
	 * @param rightId
	 * @param docId
	 */
	private void saveRightAndMsg(DepositInfoModel depositInfoModel, String rightId,
			String docId) {
		// A null or empty allUserId grants nothing. Ids are split on commas and deduplicated, so
		// "u1,u2,u1" gives two grants and at most two notices, in no fixed order.
		if(depositInfoModel.getAllUserId()!=null	&&!depositInfoModel.getAllUserId().equals("")){
			String[] ids = depositInfoModel.getAllUserId().split(",");
			Set<String> strSet = new HashSet<String>();
			CollectionUtils.addAll(strSet, ids);
			for(String s :strSet){
				// 操作权限
				saveRight(depositInfoModel, s);
				//消息数据
				MsgInfo m = new MsgInfo();
				m.setCreateBy(depositInfoModel.getCreateBy());
				m.setCreateDate(depositInfoModel.getCreateDate());
				m.setDocId(docId);
				m.setMenuId(rightId);
				m.setMsgType(2);
				m.setMsgTitle("项目："+ depositInfoModel.getProjectName() + " 已立项！");
				m.setUserId(s);
				
				//----判断是否已存在此消息
				MsgInfo msgInfo = new MsgInfo();
				msgInfo.setUserId(s);
				msgInfo.setMsgType(2);
				msgInfo.setDocId(docId);
				msgInfo.setMenuId(rightId);
				msgInfo.setMsgTitle(m.getMsgTitle());
				List<MsgInfo> list = msgInfoService.getMsgList(msgInfo);
				if(!list.isEmpty()){
					continue;
				}
				msgInfoService.saveMsg(m);
			}
		}
	}

	/**
	 * @param depositInfoModel
	 * @param s
	 */
	private void saveRight(DepositInfoModel depositInfoModel, String s) {
		//操作权限
		Right r = new Right();
		r.setDelFlag("1");
		// The document id is read from the model, not from the caller's docId argument.
		r.setDocId(depositInfoModel.getUuid());
		r.setOrgId(s);
		r.setModoName(depositInfoModel.getClass().getSimpleName());
		r.setOperType(StatusUtil.RIGHT_TYPE_READ);
		r.setRightType(StatusUtil.RIGHT_TYPE_USER);
		r.setRemark(depositInfoModel.getClass().getSimpleName());
		// 删除已有的相同权限
		List<Right> rightsList = rightService.getRightsList(r);
		for (Right right : rightsList) {
			rightService.delete(right);
		}
		r.setCreateBy(depositInfoModel.getCreateBy());
		r.setCreateDate(depositInfoModel.getCreateDate());
		rightService.saveRight(r);
	}


	public CommonFacadeService<DepositInfoModel> getCommonFacadeService() {
		return commonFacadeService;
	}

	public void setCommonFacadeService(CommonFacadeService<DepositInfoModel> commonFacadeService) {
		this.commonFacadeService = commonFacadeService;
	}
	public MsgInfoService getMsgInfoService() {
		return msgInfoService;
	}
	public void setMsgInfoService(MsgInfoService msgInfoService) {
		this.msgInfoService = msgInfoService;
	}
	public RightService getRightService() {
		return rightService;
	}
	public void setRightService(RightService rightService) {
		this.rightService = rightService;
	}
	public void setExpensesDeptService(ExpensesDeptService expensesDeptService) {
		this.expensesDeptService = expensesDeptService;
	}

	public SendPrintService<?> getSendPrintService() {
		return sendPrintService;
	}

	public void setSendPrintService(SendPrintService<?> sendPrintService) {
		this.sendPrintService = sendPrintService;
	}



	/**
	 * Injected through its setter, with the facade bound to DepositInfoModel.
	 */
	private CommonFacadeService<DepositInfoModel> commonFacadeService; //接口
	
	

	
}
