/*
 * Collects what a payment call needs: the FRE context used to send status events back to
 * ActionScript, a trace flag and optional JSON parameters. It is built either from an Intent, when
 * a payment activity starts, or straight from the FRE function arguments. The Intent path finds
 * the context by an index stored in the Intent, while the FRE path reads the flag and JSON from
 * fixed argument positions. Parse failures are only logged and leave the parameters null, so
 * callers must be ready for jsonparameters() to return null.
 */
package com.gallavo.pandaparadise.ane.android.common;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gallavo.pandaparadise.ane.android.pandaconst;

import org.json.JSONObject;

/**
 * 保存调用 Flash 传递过来的所有信息
 *
 */
public class bridgecontext
{

    /**
     * FRE 上下文
     */
    protected FREContext m_frecontext;

    /**
     * 是否启用跟踪信息
     */
    protected boolean m_enable_dbg_trace;

    /**
     * json 格式的调用参数
     */
    protected JSONObject m_json_parameters;

    /**
     * 通过接收到的 Intent 创建调用上下文
     */
    public static bridgecontext create (final Intent intent)
    {
        // -1 means the Intent carries no context index; it becomes a null context below instead of
        // a lookup.
        int index = intent.getIntExtra(pandaconst.INTENT_INX_CONTEXT, -1);
        boolean dbg = intent.getBooleanExtra(pandaconst.INTENT_TRACE, false);
        JSONObject json_parameters = null;

        try
        {
            String content = intent.getStringExtra(pandaconst.INTENT_JSON);

            // A missing or empty extra skips parsing, so parameters stay null instead of throwing.
            if ((null != content) && (content.length() > 0))
            {
                json_parameters = new JSONObject(content);
            }
        }
        catch (Exception e)
        {
            // Logged using the Intent's own trace flag; a malformed JSON string leaves the
            // parameters null.
            anelogger.e(dbg, e);
        }

        FREContext ctx = -1 == index ? null : pandaconst.CONTEXTS.get(index);

        return new bridgecontext(ctx, dbg, json_parameters);
    }

    /**
     * 通过 FRE 回调创建调用上下文
     * @param ctx FRE 对象
     * @param object FRE 传过来的参数
     */
    public static bridgecontext create (final FREContext ctx, final FREObject[] object)
    {
        // Starts as true so that tracing stays on if the flag argument is missing or unreadable.
        boolean dbg = true;

        try
        {
            dbg = object[pandaconst.INX_ANE_BRIDGE_TRACE].getAsBool();
        }
        catch (Exception e)
        {
            anelogger.dbg_e(e);
        }

        JSONObject json_parameters = null;

        // JSON parameters are parsed only when at least three arguments were passed; with fewer,
        // the result has null parameters.
        if (object.length >= 3) // 有 json 格式的自定义参数
        {
            try
            {
                json_parameters = new JSONObject (object[pandaconst.INX_ANE_BRIDGE_JSON].getAsString());
            }
            catch (Exception e)
            {
                anelogger.dbg_e(e);
            }
        }

        return new bridgecontext(ctx, dbg, json_parameters);
    }

    /**
     * 构造函数
     */
    public bridgecontext(final FREContext ctx, final boolean dbg, final JSONObject json_parameters)
    {
        // All three values are stored as given and never checked for null.
        m_frecontext = ctx;
        m_enable_dbg_trace = dbg;
        m_json_parameters = json_parameters;
    }

    public FREContext frecontext ()
    {
        return m_frecontext;
    }

    public boolean enabletrace ()
    {
        return m_enable_dbg_trace;
    }

    public JSONObject jsonparameters ()
    {
        return m_json_parameters;
    }
}
