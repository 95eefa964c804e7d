/*
 * Holds string constants only, with no behaviour. They cover keys for field-definition JSON (name,
 * key, data type, size limits, control and custom-field types), extra names and the action string
 * for an image-crop intent, and a timestamp pattern. They also cover screen labels, pieces of
 * validation messages and prefixes for log messages. As interface fields they are compile-time
 * constants inlined into callers, so code that uses them must be recompiled after a value changes.
 */
package com.solvavel.e2e.interfaces;

public interface AddLeadJson {
    String SLNO = "slNo";
    String NAME = "name";
    String KEY = "key";
    String REQUIREDFIELD = "requiredField";
    String DATATYPE = "dataType";
    String DESC = "description";
    String LONGDESC = "longDescription";
    String SHORTDESC = "shortDescription";
    String MAXSIZE = "maxSize";
    String MINSIZE = "minSize";
    String CONTROLTYPE ="controlType";
    String ITEMTYPE ="itemType";
    String TYPELIST ="list";
    String CUSTOMFIELDTYPE ="customFieldType";
    String CUSTOMFIELDID ="profileCustomFieldCategoryId";
    String CUSTOMFIELDTYPEID ="profileCustomFieldTypeId";
    String CUSTOMFIELDOPTIONS ="profileCustomFieldOptions";
    String RETURNDATA = "return-data";
    String PRODUCTSELECTION = "Product selection";
    String PHONENUMBER = "Phone Number";
    String PHONENUMSCHAR = "Phone Number should have 10 characters";
    String FIRSTNAME = "First Name";
    String ID = "id";
    /**
     * ASPECTX through TRUE, together with RETURNDATA, are intent extra names and a value string
     * that go with CAMERAACTIONINTENT.
     */
    String ASPECTX = "aspectX";
    String ASPECTY = "aspectY";
    String OUTPUTX = "outputX";
    String OUTPUTY = "outputY";
    String CROP = "crop";
    String TRUE = "true";
    String CAMERAACTIONINTENT = "com.android.camera.action.CROP";
    /**
     * A date-format pattern producing 15 characters: eight date digits, an underscore, then six
     * time digits.
     */
    String DATEFORMAT = "yyyyMMdd_HHmmss";
    String SELECTPRODUCT = "Choose Product";
    String EMAIL = "Email";
    String UPLOADDOC = "Upload Documents";
    String BUTTON = "Button";
    /**
     * Holds the same text as SELECTPRODUCT.
     */
    String CHOOSEPRODUCT = "Choose Product";
    /**
     * The spaces sit inside these fragments, so FIRSTNAME + MUSTHAVEATLEAST + 3 + CHAR reads
     * "First Name must have atleast 3 characters" with no added padding.
     */
    String MUSTHAVEATLEAST =" must have atleast ";
    String CHAR= " characters";
    String CANHAVEONLY=" can have only ";
    String EMAILSHOULDCONTAIN ="Invalid Email , must contain @ and .com ";
    String EMAILSHOULDBEMORETHAN9CHAR ="Email should be more then 9 characters";

    String ERRORLEVELTWO = "got error level 2";
    String LEADADDEDSUCCESSFULLY = "Successfully Added Lead ";
    String ONTASKONECOMPLETION ="on task complete for add lead level 1, result is ";
    String CHECKPOJOID ="checking pojo id ";
    String PHOTO_FILE_EXIST = "checking photo file exists ";
    String PHOTOPATHEXIST = "checking photo file path ";
    String ONLEVELTWOCOMPLETE = "on task complete of add lead level 2, result is ";
    String LEVEL1SERVERERROR = "Level-1 : Server Error ";
    String LEVEL1SUCCESS = "Level-1 : Success";
    String LEVEL1 = "Level 1";
    String LEVEL2 = "Level 2";
    String INAVALIDDOB="Invalid Date of Birth Selected. DOB can't be higher then the Current date";
    /**
     * The leading space lets a label be appended directly: PHONENUMBER + ISMANDTORY reads "Phone
     * Number is Mandatory".
     */
    String ISMANDTORY= " is Mandatory";
}
