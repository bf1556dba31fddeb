/*
 * Evaluates layout-rule conditions against the values of ticket form properties and combines their
 * results into true or false. validateLRVondValueAndGetResult walks each rule's field conditions,
 * and getConditionResultList runs validateAndGetConditionResult for each condition. That method
 * reads the property's value and normalizes it by field type, then hands it to
 * validateFieldNumber, validateFieldDateTime or validateFieldCommon, each of which returns 1 for a
 * match and 0 otherwise. evaluateOperators puts those 1/0 results into a numbered "and"/"or"
 * pattern and evaluates it with two stacks. Other helpers check and convert client-entered dates,
 * decimals, emails and percents, using context for the 24-hour setting and clientTZ for the offset
 * of the current time.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleCondition
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.TimeZone
import java.util.regex.Pattern

class TicketValidationUtil(c: Context) {

    /**
     * Used only to read the device's 24-hour clock setting when choosing a client date-time
     * pattern.
     */
    private var context: Context = c
    /**
     * Captured once per instance; its raw offset, without daylight saving, is subtracted from the
     * current time wherever ${CURRENTTIME} or a default "now" is used.
     */
    private var clientTZ: TimeZone = TimeZone.getDefault()
    /**
     * A Picklist value equal to this text, ignoring case, is treated as an empty value.
     */
    private val PICK_LIST_NONE_CHECK = "-None-"

    /**
     * The returned list follows the order of the conditions, so index i holds the result the
     * pattern refers to as i+1. Each condition must carry values, a field name and a condition; a
     * null in any of them throws NullPointerException through !!.
     */
    private fun getConditionResultList(
        conditionResponseList: ArrayList<LayoutRuleCondition>,
        propertyMap: HashMap<String, TicketProperty>
    ): ArrayList<Int> {
        val conditionResultList = ArrayList<Int>()
        conditionResponseList.forEach {
            conditionResultList.add(
                validateAndGetConditionResult(
                    it.value!!,
                    it.fieldName!!,
                    it.condition!!,
                    propertyMap
                )
            )
        }
        return conditionResultList
    }

    /**
     * Picks the value type from the property's field like validateAndGetConditionResult, but
     * matches type names case-sensitively and passes "" as the field input to every check. The
     * outcome therefore depends only on the condition applied to an empty field, compared with
     * each rule value.
     */
    private fun validateAndGetConditionResultProp(
        values: ArrayList<String>,
        fieldName: String,
        condition: String,
        fieldNameAndViewMapping: HashMap<String, TicketProperty>
    ): Int {
        var validationStatus = 0
        val property = fieldNameAndViewMapping[fieldName]
        var valueType = ""
        var dateTimeFormat = ""
        val field = property?.field
        if (field != null) {
            when (field.type) {
                "Date" -> {
                    dateTimeFormat = "yyyy-MM-dd"
                    valueType = "dateTime"
                }
                "DateTime" -> {
                    dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    valueType = "dateTime"
                }
                "Number", "Decimal", "Phone", "Currency", "Percent" -> {
                    valueType = "number"
                }
            }
        }
        // Same any-match loop as validateAndGetConditionResult: it stops at the first value
        // scoring 1, otherwise it keeps the last value's 0.
        val size = values.size
        if (size > 0) {
            for (i in 0 until size) {
                val value = values[i]
                val inputVal = value.trim { it <= ' ' }.lowercase(Locale.getDefault())
                validationStatus = when (valueType) {
                    "number" -> {
                        validateFieldNumber(condition, "", inputVal)
                    }
                    "dateTime" -> {
                        var secondValue = ""
                        if (values.size > 1) {
                            secondValue = values[1]
                        }
                        secondValue = secondValue.trim { it <= ' ' }.lowercase(Locale.getDefault())
                        validateFieldDateTime(condition, "", inputVal, secondValue, dateTimeFormat)
                    }
                    else -> {
                        validateFieldCommon(condition, "", inputVal)
                    }
                }
                if (validationStatus == 1 || (i + 1) >= size) {
                    break
                }
            }
        }
        return validationStatus
    }

    /**
     * Gives 1 only for the two emptiness conditions when they hold; any other condition text
     * yields 0.
     */
    private fun validateFiledEmpty(condition: String, input: String): Int {
        var result = 0
        when (condition) {
            "is empty" -> {
                if (TextUtils.isEmpty(input)) {
                    result = 1
                }
            }
            "is not empty" -> {
                if (!TextUtils.isEmpty(input)) {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * Example: pattern "(1 and 2) or 3" with results [1, 0, 1] becomes "(1 & 0) | 1" and evaluates
     * to true. A null or empty result list leaves the numbers in the pattern as they are. The
     * words are swapped for symbols only after the numbers are replaced.
     */
    fun evaluateOperators(pattern: String, conditionResults: ArrayList<Int>?): Boolean {
        var newExpression = pattern;
        val size = conditionResults?.size ?: 0
        if (size > 0) {
            // Condition numbers in the pattern are replaced by their 1/0 results
            for (i in 0 until size) {
                val key = (i + 1).toString()
                val value = conditionResults?.get(i)
                // Only whole condition numbers are replaced, so "1" is never replaced inside "10".
                newExpression = newExpression.replace(Regex("(?<!\\d)$key(?!\\d)"), value.toString())
            }
        }
        newExpression = newExpression.replace("and", "&").replace("or", "|")
        return evaluateOperators(newExpression)
    }

    /**
     * Valid means SimpleDateFormat with the pattern dd-MM-yyyy and default settings parses the
     * text without a ParseException.
     */
    fun isValidDate(value: String?): Boolean {
        val sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy")
        return try {
            sdf.parse(value)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * The server form carries a literal 'Z'. The client form follows the device's 24-hour setting,
     * so the same text can be valid on one device and invalid on another.
     */
    fun isValidDateTime(value: String?, isServerFormat: Boolean): Boolean {
        val format = if (isServerFormat) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else if (android.text.format.DateFormat.is24HourFormat(context)) "dd-MM-yyyy HH:mm" else "dd-MM-yyyy HH:mm a"
        val sdf: DateFormat = SimpleDateFormat(format)
        return try {
            sdf.parse(value)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Requires digits with an optional fraction of 1 to decimalPlaces digits: with decimalPlaces
     * 2, "12.34" passes, while "12.345", ".5" and "-1" fail.
     */
    fun isValidDecimal(value: String, maxLength: Int, decimalPlaces: Int): Boolean {
        return Regex("^\\d+(\\.\\d{1,$decimalPlaces})?$").matches(value)
    }

    /**
     * Null is rejected before Android's built-in email pattern is applied.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Accepts unsigned digits with an optional fraction and an optional trailing percent sign:
     * "12.5%" and "12" pass, "%" and "-3" fail.
     */
    fun isValidPercent(value: String): Boolean {
        return Regex("^\\d+(\\.\\d+)?(%)?$").matches(value)
    }

    /**
     * Parses the text in the device's default time zone and formats it in GMT with a literal Z
     * suffix. For example, in a zone five and a half hours ahead, a client time of 10:00 becomes
     * 04:30. Text that fails to parse is returned unchanged.
     */
    fun parseClientDateTimeToServerDateTime(stringToParse: String): String {
        return try {
            val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm a")
            val sdf2 = if (android.text.format.DateFormat.is24HourFormat(context)) {
                SimpleDateFormat("dd-MM-yyyy HH:mm")
            } else {
                sdf
            }
            val dateToParse = sdf2.parse(stringToParse)
            val dateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            dateParser.timeZone = TimeZone.getTimeZone("GMT")
            dateParser.format(dateToParse)
        } catch (e: ParseException) {
            stringToParse
        }

    }

    /**
     * Only reorders the day, month and year, because both formats use the same default zone; text
     * that fails to parse is returned unchanged.
     */
    fun parseClientDateToServerDate(stringToParse: String): String {
        return try {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            val dateToParse = sdf.parse(stringToParse)
            val dateParser = SimpleDateFormat("yyyy-MM-dd")
            dateParser.format(dateToParse)
        } catch (e: ParseException) {
            stringToParse
        }

    }

    /**
     * Returns 0 when the property is missing, hidden, in a hidden section or has no field. Such
     * fields therefore never satisfy any condition, not even "is empty". The field value is
     * trimmed and lowercased, and a null value becomes "".
     */
    fun validateAndGetConditionResult(
        values: ArrayList<String>,
        fieldName: String,
        condition: String,
        propertyMap: HashMap<String, TicketProperty>
    ): Int {
        var validationStatus = 0
        val property = propertyMap[fieldName] ?: return validationStatus

        if (property.isHide || property.isSectionHide) {
            return validationStatus
        }
        val field = property.field ?: return validationStatus
        var fieldValue = property.value?.trim()?.lowercase(Locale.getDefault()) ?: ""
        var dateTimeFormat = ""
        var valueType = ""
        var isTrim = true
        // Type names are compared ignoring case, so "number" and "NUMBER" both select numeric
        // comparison.
        if (listOf(
                "Phone",
                "Number",
                "Decimal",
                "Percent",
                "Currency"
            ).any { it.equals(field.type, true) }
        ) {
            valueType = "number"
        } else if ("Date".equals(field.type, true)) {
            // A field value in client dd-MM-yyyy form is converted to yyyy-MM-dd so that it can be
            // parsed with the server pattern that rule values use; other text is left as it is.
            val datePattern = "^\\d{2}-\\d{2}-\\d{4}${'$'}"
            val dateMatcher =
                Pattern.compile(datePattern).matcher(fieldValue)
            if (dateMatcher.matches()) {
                fieldValue = parseClientDateToServerDate(fieldValue)
            }
            dateTimeFormat = "yyyy-MM-dd"
            valueType = "dateTime"
        } else if ("DateTime".equals(field.type, true)) {
            // Both the 12-hour client form, whose marker is already lowercase here, and the
            // 24-hour form are converted to the server date-time form.
            val dateTimePattern = "^\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2} [a-z]{2}${'$'}"
            val dateTimeMatcher = Pattern.compile(dateTimePattern).matcher(fieldValue)
            if (dateTimeMatcher.matches() || Pattern.compile("^\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}${'$'}")
                    .matcher(fieldValue).matches()
            ) {
                fieldValue = parseClientDateTimeToServerDateTime(fieldValue)
            }
            dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            valueType = "dateTime"
            // Rule values for DateTime are left untouched, because lowercasing would turn the
            // literal 'T' and 'Z' into letters the server pattern does not match.
            isTrim = false
        } else if ("Picklist".equals(field.type, true) && PICK_LIST_NONE_CHECK.equals(
                fieldValue,
                true
            )
        ) {
            // Blanking the placeholder lets "is empty" match a picklist left at -None-.
            fieldValue = ""
        }
        // A field matches if any rule value matches. For example, with values ["a", "b"],
        // condition "is" and field value "b", the first pass gives 0 and the second gives 1.
        val size = values.size
        if (size > 0) {
            for (i in 0 until size) {
                var value = values[i]
                if (isTrim) {
                    value = value.trim { it <= ' ' }.lowercase(Locale.getDefault())
                }
                validationStatus = when (valueType) {
                    "number" -> {
                        validateFieldNumber(condition, fieldValue, value)
                    }
                    "dateTime" -> {
                        // values[1] serves as the upper bound for between checks on every pass,
                        // whatever the index of the current value.
                        var secondValue = ""
                        if (values.size > 1) {
                            secondValue = values[1]
                        }
                        if (isTrim) {
                            secondValue = secondValue.trim { it <= ' ' }.lowercase(Locale.getDefault())
                        }
                        validateFieldDateTime(
                            condition,
                            fieldValue,
                            value,
                            secondValue,
                            dateTimeFormat
                        )
                    }
                    else -> {
                        validateFieldCommon(condition, fieldValue, value)
                    }
                }
                if (validationStatus == 1 || (i + 1) >= size) {
                    break
                }
            }
        }
        return validationStatus
    }

    /**
     * input is the field value and value is the rule value. "doesn't contain" and "isn't" give 0
     * for an empty field, so an empty field never satisfies them. Unknown condition text gives 0.
     */
    fun validateFieldCommon(condition: String, input: String, value: String): Int {
        var result = 0
        when (condition) {
            "is empty", "is not empty" -> {
                result = validateFiledEmpty(condition, input)
            }
            "ends with" -> {
                if (input.endsWith(value)) {
                    result = 1
                }
            }
            "starts with" -> {
                if (input.startsWith(value)) {
                    result = 1
                }
            }
            "contains" -> {
                if (input.contains(value)) {
                    result = 1
                }
            }
            "doesn't contain" -> {
                if (!TextUtils.isEmpty(input)) {
                    if (!input.contains(value)) {
                        result = 1
                    }
                }
            }
            "is" -> {
                if (input == value) {
                    result = 1
                }
            }
            "isn't" -> {
                if (!TextUtils.isEmpty(input)) {
                    if (input != value) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    // A value or maxLimit of ${CURRENTTIME} stands for the current client time
    fun validateFieldDateTime(
        condition: String,
        input: String,
        value: String?,
        maxLimit: String?,
        dateTimeFormat: String?
    ): Int {
        var result = 0
        var firstDateSeconds: Long = 0
        val fieldDateSeconds: Long
        var secondDateSeconds: Long = 0
        var isError = false
        var isSecondValueAnotherClientTime = false
        // value is the comparison point or lower bound, maxLimit the upper bound for between, and
        // input the field value; all three are parsed with this one pattern.
        val sdf = SimpleDateFormat(dateTimeFormat)
        fieldDateSeconds = try {
            val date = if ("\${CURRENTTIME}".equals(value, true)) {
                isSecondValueAnotherClientTime = true
                Date()
            } else {
                if (!TextUtils.isEmpty(value)) {
                    sdf.parse(value)
                } else Date()
            }
            // Only ${CURRENTTIME} has the client offset subtracted; an empty value falls back to
            // the plain current time.
            if (isSecondValueAnotherClientTime) (date!!.time - clientTZ.rawOffset) else date!!.time

        } catch (e: ParseException) {
            isError = true
            0
        }
        // When maxLimit is empty, the flag keeps what the first step set, so the current time
        // loses the offset only if value was ${CURRENTTIME}. A non-empty maxLimit resets the flag
        // before it is parsed.
        if (!isError) {
            try {
                val date = if ("\${CURRENTTIME}".equals(
                        maxLimit,
                        true
                    )
                ) {
                    isSecondValueAnotherClientTime = true
                    Date()
                } else {
                    if (!TextUtils.isEmpty(maxLimit)) {
                        isSecondValueAnotherClientTime = false
                        sdf.parse(maxLimit)
                    } else Date()
                }

                secondDateSeconds =
                    if (isSecondValueAnotherClientTime) (date!!.time - clientTZ.rawOffset) else date!!.time
                // A failure to parse any of the three values sets isError, so every comparison
                // below gives 0. Only the fallback branch still runs: an empty input with "is
                // empty" fails to parse yet returns 1.
                val date1 = sdf.parse(input)
                firstDateSeconds = date1!!.time
            } catch (e: ParseException) {
                isError = true
            }
        }
        // The "CURRENTTIME" condition compares input with this instant for exact millisecond
        // equality.
        val defaultValueDateSeconds = Date().time - clientTZ.rawOffset
        when (condition) {
            "is before" -> {
                if (!isError) {
                    if (firstDateSeconds < fieldDateSeconds) {
                        result = 1
                    }
                }
            }
            "CURRENTTIME" -> {
                if (!isError) {
                    if (firstDateSeconds == defaultValueDateSeconds) {
                        result = 1
                    }
                }
            }
            "is after" -> {
                if (!isError) {
                    if (firstDateSeconds > fieldDateSeconds) {
                        result = 1
                    }
                }
            }
            "between" -> {
                if (fieldDateSeconds != secondDateSeconds && !isError) {
                    if (firstDateSeconds > fieldDateSeconds && firstDateSeconds < secondDateSeconds) {
                        result = 1
                    }
                }
            }
            "not between" -> {
                if (fieldDateSeconds != secondDateSeconds && !isError) {
                    if (!(firstDateSeconds > fieldDateSeconds && firstDateSeconds < secondDateSeconds)) {
                        result = 1
                    }
                }
            }
            "is" -> {
                if (!isError) {
                    if (firstDateSeconds == fieldDateSeconds) {
                        result = 1
                    }
                }
            }
            "isn't" -> {
                if (!isError) {
                    if (firstDateSeconds != fieldDateSeconds) {
                        result = 1
                    }
                }
            }
            else -> {
                result = validateFiledEmpty(condition, input)
            }
        }
        return result
    }

    /**
     * The rule value is parsed first, so when it fails the input is not parsed. Any failure, an
     * empty field included, makes the numeric conditions give 0. Other conditions, such as "is
     * empty", fall back to validateFieldCommon on the raw text. For example, input "5", value "3"
     * and ">" give 1.
     */
    fun validateFieldNumber(condition: String, input: String, value: String): Int {
        var result = 0
        var secondValFloat = 0f
        val firstValFloat: Float
        var isError = false
        firstValFloat = try {
            secondValFloat = value.toFloat()
            input.toFloat()
        } catch (e: Exception) {
            isError = true
            0f
        }
        // Ordering checks use the input widened to Double against the Float value, while "=" and
        // "<>" compare the two Floats directly.
        val numOne_dbl = firstValFloat.toDouble()
        when (condition) {
            "=" -> {
                if (!isError) {
                    if (firstValFloat == secondValFloat) {
                        result = 1
                    }
                }
            }
            "<" -> {
                if (!isError) {
                    if (numOne_dbl < secondValFloat) {
                        result = 1
                    }
                }
            }
            "<=" -> {
                if (!isError) {
                    if (numOne_dbl <= secondValFloat) {
                        result = 1
                    }
                }
            }
            ">" -> {
                if (!isError) {
                    if (numOne_dbl > secondValFloat) {
                        result = 1
                    }
                }
            }
            ">=" -> {
                if (!isError) {
                    if (numOne_dbl >= secondValFloat) {
                        result = 1
                    }
                }
            }
            "<>" -> {
                if (!isError) {
                    if (firstValFloat != secondValFloat) {
                        result = 1
                    }
                }
            }
            else -> {
                result = validateFieldCommon(condition, input, value)
            }
        }
        return result
    }

    /**
     * Keys count 0, 1, 2 and so on across all field conditions of all rules in order, not per
     * rule. For example, a rule with two field conditions followed by a rule with one gives keys
     * 0, 1 and 2. A field condition with null conditions still takes a key and maps to an empty
     * list.
     */
    fun validateLRVondValueAndGetResult(
        layoutRulesList: ArrayList<LayoutRule>,
        propertyMap: HashMap<String, TicketProperty>
    ): HashMap<Int, ArrayList<Int>> {
        val conditionResultMap = HashMap<Int, ArrayList<Int>>()
        var i = 0
        layoutRulesList.forEach {
            val fieldConditions = it.fieldConditions
            fieldConditions?.forEach { lrfc ->
                val conditionResponseList = lrfc.conditions
                val conditionResult = if (conditionResponseList != null) {
                    getConditionResultList(conditionResponseList, propertyMap)
                } else {
                    ArrayList()
                }
                conditionResultMap[i] = conditionResult
                i++
            }
        }
        return conditionResultMap
    }

    /**
     * Reads one character at a time, and only '0', '1', '(', ')', '&' and '|' have an effect, so
     * spaces and any leftover text are skipped. The final pop throws EmptyStackException if the
     * expression had no 0 or 1.
     */
    private fun evaluateOperators(expression: String): Boolean {
        val tokens = expression.toCharArray()

        // Stack for boolean operands: 'values'
        val values = Stack<Boolean>()

        // Stack for Operators: 'ops'
        val ops = Stack<Char>()

        var i = 0
        while (i < tokens.size) {
            if (tokens[i] == '1' || tokens[i] == '0') {
                values.push(tokens[i] == '1')
            } else if (tokens[i] == '(') {
                ops.push(tokens[i])
            } else if (tokens[i] == ')') {
                // Reduces everything back to the matching '(' and then discards that parenthesis.
                while (ops.peek() != '(') values.push(applyOp(ops.pop(), values.pop(), values.pop()))
                ops.pop()
            } else if (tokens[i] == '&' || tokens[i] == '|') {
                // '&' binds tighter than '|' and equal operators are applied left to right, so
                // "1|0&0" is evaluated as 1|(0&0) = true.
                while (!ops.isEmpty() && ops.peek() != '(' && ops.peek() != ')' && !(tokens[i] == '&' && ops.peek() == '|')) values.push(
                    applyOp(
                        ops.pop(),
                        values.pop(),
                        values.pop()
                    )
                )
                ops.push(tokens[i])
            }
            i++
        }

        // Any operators still pending after the scan are applied to the values on the stack until
        // one value remains.
        while (!ops.isEmpty()) {
            values.push(applyOp(ops.pop(), values.pop(), values.pop()))
        }

        return values.pop()
    }


    /**
     * b is popped first and a second, so a is the left operand; an unknown operator character
     * yields false.
     */
    private fun applyOp(op: Char, b: Boolean, a: Boolean): Boolean {
        when (op) {
            '|' -> return a or b
            '&' -> return a and b
        }
        return false
    }

}
