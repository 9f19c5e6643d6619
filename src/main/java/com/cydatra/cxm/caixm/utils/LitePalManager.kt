/*
 * Thin wrapper over LitePal's static API, reached through one shared instance. initializeDatabase
 * must be called with a Context before any save, delete, query or count, because each method
 * forwards straight to LitePal and keeps no state of its own. useDatabase switches the database
 * that LitePal uses for all later calls from any caller.
 */
package com.cydatra.cxm.caixm.utils

import android.content.Context
import org.litepal.LitePal
import org.litepal.LitePalDB
import org.litepal.crud.LitePalSupport

/**
 * 功能描述: LitePal数据库管理工具
 */

class LitePalManager {

    companion object {
        /**
         * 单例
         */
        @JvmStatic
        val instance = LitePalManager()
    }

    /**
     * 初始化数据库
     */
    fun initializeDatabase(context: Context) {
        LitePal.initialize(context)
    }


    /**
     * 增
     */
    fun saveRecord(record: LitePalSupport): Boolean {
        return record.save()
    }

    /**
     * 批量增加。
     * @param objects 数据集。
     */
    fun saveAllRecords(objects: Collection<LitePalSupport>) {
        LitePal.saveAll(objects)
    }

    /***************   删    **************/
    /**
     * 删除指定实体类className类型里面的所有数据
     */
    fun deleteAllRecords(clazz: Class<*>) {
        LitePal.deleteAll(clazz)
    }

    /**
     * 删除指定实体类className类型里面的指定数据
     *
     * @param clazz 实体类
     * @param id    记录id
     * @return 是否删除成功
     */
    fun deleteRecord(clazz: Class<out LitePalSupport>, id: Long): Boolean {
        // LitePal.delete returns the number of affected rows, and any count above zero counts as
        // success, so an id with no row yields false.
        return LitePal.delete(clazz, id) > 0
    }



    /***************   查    **************/
    /**
     * 获取指定实体类className类型所有数据列，返回为List
     */
    fun <T : LitePalSupport> findAllRecords(clazz: Class<T>): List<T> {
        return LitePal.findAll(clazz)
    }

    /**
     * 获取指定实体类className对应表里的最后一列记录
     */
    fun <T> findLastRecord(clazz: Class<T>): T {
        return LitePal.findLast(clazz)
    }

    /**
     * 根据条件查询实体为className对应表里的满足某一约束的记录
     *
     * @param clazz          实体类
     * @param conditionField 约束字段名称
     * @param conditionValue 约束字段值
     * @return 记录
     */
    fun <T : LitePalSupport> findFirstWhere(clazz: Class<T>, conditionField: String, conditionValue: String): T? {
        // The field name is spliced into the SQL text while the value is bound through the ?
        // placeholder. limit(1) keeps at most one row, and false asks LitePal not to eagerly load
        // associated models.
        val find = LitePal.where("$conditionField = ?", conditionValue)
            .limit(1)
            .find<T>(clazz, false)
        // No match gives null rather than an exception.
        return if (find != null && find.isNotEmpty()) find[0] else null
    }


    /***************   其他    **************/
    /**
     * 基于默认配置切换到指定名称的数据库。
     */
    fun useDatabase(dbName:String){
        //数据库切换方式
        val db = LitePalDB.fromDefault(dbName)
        // Later LitePal calls from anywhere in the app go to the named database until use is
        // called again.
        LitePal.use(db)
    }

    /**
     * 统计指定实体类className对应表里的数据量，返回为int值
     */
    fun countRecords(clazz: Class<out LitePalSupport>): Int {
        return LitePal.count(clazz)
    }
}
