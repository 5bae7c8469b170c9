// Stand-in for Firestore's class mapper (not served here): model fields to stored values and back, by reflection.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier

internal object Mapper {
    // Firestore keeps whole numbers as Long and fractions as Double
    fun store(value: Any?): Any? = when (value) {
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        else -> value
    }

    fun toMap(data: Any): Map<String, Any?> =
        if (data is Map<*, *>) data.entries.associate { it.key as String to store(it.value) }
        else fields(data.javaClass).associate { it.name to store(it.get(data)) }

    // needs a no-argument constructor; fields missing from the document keep their defaults
    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val obj = type.getDeclaredConstructor().newInstance()
        for (field in fields(type)) {
            if (!data.containsKey(field.name)) continue
            val value = data[field.name]
            field.set(obj, when (field.type) {
                Int::class.java -> (value as Number).toInt()
                Long::class.java -> (value as Number).toLong()
                Double::class.java -> (value as Number).toDouble()
                Float::class.java -> (value as Number).toFloat()
                else -> value
            })
        }
        return obj
    }

    private fun fields(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }
            .toList()
}
