/*
 * Reads a region tree from a bundled SQLite database through AssetsDatabaseManager, where each row
 * has an id, a parent id, a name and a level, and province rows have parent id 0. The single
 * shared instance must receive init before any query, because init opens the database that the
 * query helper reads from. Callers walk the tree downward with the list getters, which all select
 * by parent id. They walk it upward with queryAddressByCode, which follows parent ids from a
 * district to its province to build a tab-separated address. Province rows are cached after the
 * first non-empty read; every other list is read fresh on each call.
 */
package com.zenvavia.common.entity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvavia.common.utils.AssetsDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class AddressModel {
    /**
     * Column names of the city table, used both for the projection and for the filters.
     */
    private final String ID = "cityid";
    private final String PID = "parentid";
    private final String NAME = "areaname";
    private final String LEVEL = "level";
    public Context context;
    private AssetsDatabaseManager mg;
    private SQLiteDatabase db;
    /**
     * Cache filled by getProvinceList; while the query returns no rows it stays empty and is read
     * again on the next call.
     */
    private List<City> provinces;
    private String DATABASE_NAME;
    private String TABLE_NAME;
    private String[] COLUMNS;

    private AddressModel() {
        provinces = new ArrayList<>();
        DATABASE_NAME = "city_jd.db";
        TABLE_NAME = "city";
        COLUMNS = new String[]{ID, PID, NAME, LEVEL};
    }

    public static AddressModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Must run before any getter, because query reads db and only this path sets it. Returns this
     * so it can be chained after getInstance.
     */
    public AddressModel init(Context context) {
        this.context = context;
        initDataBase();
        return this;
    }

    private void initDataBase() {
        AssetsDatabaseManager.initManager(context);
        mg = AssetsDatabaseManager.getManager();
        db = mg.getDatabase(DATABASE_NAME);
    }

    /**
     * Returns rows whose column equals selectionArgs[0], ordered by cityid ascending. code and
     * pcode copy id and pid. On any error the rows read so far are returned.
     */
    private List<City> query(String column, String[] selectionArgs) {
        List<City> cityList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The column name is joined into the selection while the value goes in as a bound
            // argument; rows come back sorted by id.
            cursor = db.query(TABLE_NAME, COLUMNS, column + " = ?", selectionArgs,
                    null, null, ID + " asc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int cityId = cursor.getInt(cursor.getColumnIndex(ID));
                    int parentId = cursor.getInt(cursor.getColumnIndex(PID));
                    String cityName = cursor.getString(cursor.getColumnIndex(NAME));
                    int level = cursor.getInt(cursor.getColumnIndex(LEVEL));
                    City city = new City();
                    city.id = cityId;
                    city.pid = parentId;
                    city.code = cityId;
                    city.pcode = parentId;
                    city.name = cityName;
                    city.level = level;
                    cityList.add(city);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return cityList;
    }

    /**
     * Any failure is only printed, including the NullPointerException raised when init was never
     * called and mg is still null.
     */
    public void closeDb() {
        try {
            mg.closeDatabase(DATABASE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<City> getProvinceList() {
        if (provinces.isEmpty()) {
            provinces.addAll(queryProvinceByPCode());
        }
        return provinces;
    }

    /**
     * Cities and districts are both just the children of the given id, so these two getters differ
     * only in name.
     */
    public List<City> getCityList(int provinceId) {
        return queryCityByPCode(provinceId);
    }

    public List<City> getDistrictList(int cityId) {
        return queryCityByPCode(cityId);
    }

    private List<City> queryProvinceByPCode() {
        // Province rows are exactly those whose parent id is 0.
        String[] selectionArgs = new String[]{"0"};
        return query(PID, selectionArgs);
    }

    private List<City> queryCityByPCode(int parentId) {
        // Selection arguments are strings, so the id is turned into text; for example, 110000
        // becomes "110000".
        String pid = "" + parentId;
        String[] selectionArgs = new String[]{pid};
        return query(PID, selectionArgs);
    }

    /**
     * Filters on cityid. It returns the matching row, or null if there is none.
     */
    private City queryCityByCode(int cityId) {
        String pid = "" + cityId;
        String[] selectionArgs = new String[]{pid};
        List<City> cityList = query(ID, selectionArgs);
        City city = null;
        // Keeps the last row of the list, so with the usual single match this is that row.
        for (City value : cityList) {
            city = value;
        }
        return city;
    }

    /**
     * Walks up at most two parents. A district whose parent city has a parent province gives
     * "province\tcity\tdistrict\t". If the district has no parent row, the result is just
     * "district\t". An unknown code gives an empty string.
     */
    public String queryAddressByCode(int cityCode) {
        City district = queryCityByCode(cityCode);
        if (district == null) {
            return "";
        }
        City city = queryCityByCode(district.pid);
        if (city == null) {
            return district.name + "\t";
        } else {
            City province = queryCityByCode(city.pid);
            if (province == null) {
                return city.name + "\t" + district.name + "\t";
            } else {
                return province.name + "\t" + city.name + "\t" + district.name + "\t";
            }
        }
    }

    /**
     * Looks up one row by id and returns only its name, or an empty string when no row matches.
     */
    public String queryStreetByCode(int cityCode) {
        City street = queryCityByCode(cityCode);
        if (street == null) {
            return "";
        } else {
            return street.name;
        }
    }

    /**
     * Roads are the children of a street id, read the same way as cities and districts.
     */
    public List<City> getRoadList(int streetId) {
        return queryCityByPCode(streetId);
    }

    /**
     * The instance is built on the first getInstance call, and JVM class initialization creates it
     * only once, even when calls are concurrent.
     */
    private static class SingletonHolder {
        private static final AddressModel INSTANCE = new AddressModel();
    }
}
