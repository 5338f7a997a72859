// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.entity.Player;

public class BossBar {
    private final Set<Player> players = new LinkedHashSet<>();
    private String title;
    private BarColor color;
    /**
     * Progress and title are stored, but unlike Bukkit's BossBar there is no getProgress or
     * getTitle to read them back.
     */
    private double progress = 1.0;
    private boolean visible = true;

    public BossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    public void removeAll() {
        players.clear();
    }

    public List<Player> getPlayers() {
        return new ArrayList<>(players);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setProgress(double progress) {
        if (progress < 0.0 || progress > 1.0) {
            throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
        }
        this.progress = progress;
    }

    public void setColor(BarColor color) {
        this.color = color;
    }

    public BarColor getColor() {
        return color;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
