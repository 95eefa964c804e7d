/*
 * Mutable holder pairing an action code, a result code and a free-text message; nothing is
 * validated, and each getter returns whatever its setter last stored, or null.
 */
package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

public class ArEventPojo {
    private ActionCodePojo actionCode;

    private String message;

    private ResultCodePojo resultCode;

    public ActionCodePojo getActionCode ()
    {
        return actionCode;
    }

    public String getMessage ()
    {
        return message;
    }

    public ResultCodePojo getResultCode ()
    {
        return resultCode;
    }

    public void setActionCode (ActionCodePojo actionCode)
    {
        this.actionCode = actionCode;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setResultCode (ResultCodePojo resultCode)
    {
        this.resultCode = resultCode;
    }

    @Override
    public String toString()
    {
        // Labels the output ClassPojo instead of the class name and prints message before the two
        // codes, each code rendered through its own toString or as null.
        return "ClassPojo [message = "+message+", actionCode = "+actionCode+", resultCode = "+resultCode+"]";
    }
}
