/*
 * User-facing text constants for dialogs, input checks and submit results; the stated 50-character
 * limit is only message text here.
 */
package com.valdevan.utils;

public interface StringManager 
{
	/**
	 * Same title text that PhoneUtil writes literally in showLoading and showToast.
	 */
	String TIPS_TITLE = "提示";
	
	/** 取消  */
	String CANCEL = "取消";
	
	/** 确定 */
	String SUBMIT = "確定";
	
	/** 表情 */
	String EXPRESSION = "表情：";
	
	/** 问句 */
	String QUESTION = "問句：";
	
	/** 答句 */
	String ANSWER = "答句：";
	
	/** 问句和答句每个都不能超过50个字哦~ */
	String QUESTION_ANSWER_MORE = "問句和答句每個都不能超過50個字哦~";
	
	/** 输入消息不能为空~ */
	String MESSAGE_NULL = "輸入消息不能為空~";
	
	/** 问句和答句不能为空哦~ */
	String QUESTION_ANSWER_NULL = "問句和答句都不能為空哦~";
	
	/** 我累了，想休息一下，待會再聊好吧O(∩_∩)O~ */
	String ERROR = "我累了，想休息一下，待會再聊好吧O(∩_∩)O~";
	
	/**正在提交 */
	String SUBMIT_ING = "正在提交";
	
	/**提交成功 */
	String SUBMIT_SUCCESS = "提交成功";
	
	/**网络信号不是很好，请检查您的网络。 */
	String NO_NET = "網絡信號不是很好，請檢查您的網絡。";
	
	/**提交失败 */
	String SUBMIT_FAIL = "提交失敗";
}
