/*
 * Models a live-weather response as a list of Live entries plus a local timestamp. Each Live keeps
 * the area code, weather text and temperature, all as strings.
 */
package com.wl.engine.powerful.camerax.bean.weather;

import java.util.List;

/**
 * 高德实况天气 (v3/weather/weatherInfo, extensions=base)；ts 为本地缓存时间。
 */
public class AmapWeather {
    private List<Live> lives;
    /**
     * Reads 0 until stamped, so an entry never stamped looks older than any stamped one.
     */
    private long ts;

    public List<Live> getLives() { return lives; }
    public void setLives(List<Live> lives) { this.lives = lives; }
    public long getTs() { return ts; }
    public void setTs(long ts) { this.ts = ts; }

    public static class Live {
        /**
         * temperature is text, so numeric use needs parsing, for example "25" becomes 25.
         */
        private String adcode, weather, temperature;

        public String getAdcode() { return adcode; }
        public void setAdcode(String adcode) { this.adcode = adcode; }
        public String getWeather() { return weather; }
        public void setWeather(String weather) { this.weather = weather; }
        public String getTemperature() { return temperature; }
        public void setTemperature(String temperature) { this.temperature = temperature; }
    }
}
