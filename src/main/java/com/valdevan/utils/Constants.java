/*
 * Shared constants: the path separator and the UTF-8 charset name used by the hex conversions,
 * request parameter names, preference values, the preferences file name, and endpoint URL pieces
 * stored as hexadecimal text. Each URL_* array lists the domain, the context path and the endpoint
 * segment in that order. PathMaker.makePath decodes every segment with CHARSET and joins the
 * results with PATH_SEPARATOR_CHAR.
 */
package com.valdevan.utils;

/**
 * 应用相关常量
 */
public interface Constants
{
    /** URL的路径分隔符 */
    char PATH_SEPARATOR_CHAR = '/';
    
    /** 字符编码 */
    String CHARSET = "utf-8";
    
    /** URL参数常量 */
    interface UrlParamsters
    {
    	/** 参数key */
    	String KEY = "key";
    	
    	/** 公钥 */
    	String PUBLIC_KEY = "public_key";
    	
    	/** 用户id */
    	String USER_ID = "user_id";
    	
    	/** 表情 */
    	String EXPRESSION = "expression";
    	
    	/** 问句 */
    	String QUESTION = "question";
    	
    	/** UUID */
    	String UUID = "uuid";
    	
    	/** 答句 */
    	String ANSWER = "answer";
    	
    	/** 筛选字段 */
    	String FIELD = "field";
    	
    	/** 签名 */
    	String SIGN = "sign";
    	
    	/** 状态 */
    	String STATUS = "status";
    	
    	/** 返回数据 */
    	String MSG = "msg";
    }
    
    
    /** 接口请求URL相关常量（16进制编码） */
    interface Url
    {
    	/**
    	 * Each value here is hexadecimal text, not a usable URL piece; it must pass through
    	 * PathMaker.convertStr before use.
    	 */
    	String DOMAIN = "687474703A2F2F7777772E6C69616F6E696D65692E636F6D";
        /**
         * CONTEXT_PATH is shared by every URL_* array below, so changing it moves all endpoints at
         * once.
         */
        String CONTEXT_PATH = "6963686174";
        /**
         * Each endpoint segment from here on appears in exactly one URL_* array.
         */
        String ADD_USER = "61646455736572";
        String GET_ANSWER = "676574416E73776572";
    	String ADD_KNOWLEDGE = "6164644B6E6F776C65646765";
    	String SEARCH_KNOWLEDGE = "7365617263684B6E6F776C65646765";
    	String DELETE_KNOWLEDGE = "64656C6574654B6E6F776C65646765";
    	String GET_STATUS = "676574537461747573";
    	String GET_PAY_LIST = "6765745061794C697374";
    	
    }
    
    /** sp常量 */
    interface SPKey
    {
        /**公钥 */
    	String PUBLIC_KEY = "boy";
    	
    	/**签名 */
    	String SIGN = "default";
    	
    	/**表情 */
    	String EXPRESSION = "normal";
    	
    	/** 状态 */
    	String STATUS = "0";
    	
    	/** 用户id */
    	String USER_ID_00 = "2";
    	
    	/** 用户id */
    	String USER_ID_01 = "4";
    	
    	/** 用户id */
    	String USER_ID_02 = "6";
    	
    	/** 用户id */
    	String USER_ID_03 = "8";
    	
    	/** 用户id */
    	String USER_ID_04 = "10";
    	
    	/** 用户id */
    	String USER_ID_05 = "12";
    	
    	/** 用户id */
    	String USER_ID_06 = "14";
    	
    	/** 用户id */
    	String USER_ID_07 = "16";
    	
    	/** 用户id */
    	String USER_ID_08 = "18";
    	
    }
    
    /** 本地存储配置信息SharedPreferences名称 */
    String APP_SP = "app";
    
    
    /** 接口路径片段（16进制），由PathMaker拼接成完整URL */
    String[] URL_ADD_USER          	      = {Url.DOMAIN,Url.CONTEXT_PATH,Url.ADD_USER};
    
    /**
     * makePath joins in array order, so the domain must stay first and the endpoint last.
     */
    String[] URL_GET_ANSWER         	  = {Url.DOMAIN,Url.CONTEXT_PATH,Url.GET_ANSWER};
    
    String[] URL_ADD_KNOWLEDGE        = {Url.DOMAIN,Url.CONTEXT_PATH,Url.ADD_KNOWLEDGE};
    
    String[] URL_SEARCH_KNOWLEDGE     = {Url.DOMAIN,Url.CONTEXT_PATH,Url.SEARCH_KNOWLEDGE};
    
    String[] URL_DELETE_KNOWLEDGE     = {Url.DOMAIN,Url.CONTEXT_PATH,Url.DELETE_KNOWLEDGE};
    
    String[] URL_GET_STATUS    	      = {Url.DOMAIN,Url.CONTEXT_PATH,Url.GET_STATUS};
    
    String[] URL_GET_PAY_LIST        = {Url.DOMAIN,Url.CONTEXT_PATH,Url.GET_PAY_LIST};
    
}
