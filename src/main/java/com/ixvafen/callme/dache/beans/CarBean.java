/*
 * Envelope whose datas is one Car record describing a vehicle and its driver.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class CarBean extends BaseBean {
    public Car datas;
    /**
     * Car is an inner class, so serializing it also writes its enclosing CarBean.
     */
    public class Car implements Serializable {
        public String id;
       public String  company;
       public  String brand;
       public String  model;
       public String  carnumber;
       public String  regetime;
       public String  car_address_areaid;
       public String  area_name;
       public String  drivername;
    }

}
