package cn.com.broadlink.base.fastjson;

/**
 * The SDK's JSON object: fastjson's JSONObject under the SDK's own package.
 */
public class JSONObject extends com.alibaba.fastjson.JSONObject {
}
