package com.kd.redis.config;

/**
 * Settings handed to the RedisConfig constructor. Setters do no checks, so every value is kept as
 * set, and fields never set keep the defaults below.
 */
public class RedisProperties
{
    /** "host:port", or "h1:p1,h2:p2,..." for a cluster */
    private String nodes;

    /** password, null for none */
    private String auth;

    /** pool: most connections */
    private int    maxTotal          = 8;

    /** pool: most idle connections */
    private int    maxIdle           = 8;

    /** pool: fewest idle connections */
    private int    minIdle           = 0;

    /** pool: longest wait for a connection, -1 for no limit */
    private long   maxWaitMillis     = -1;

    /** connect timeout in ms */
    private int    connectionTimeout = 2000;

    /** cluster: socket timeout in ms */
    private int    soTimeout         = 2000;

    /** cluster: most tries of a command */
    private int    maxAttempts       = 5;

    /** one node: database index */
    private int    db                = 0;

    public String getNodes()
    {
        return nodes;
    }

    public void setNodes(String nodes)
    {
        this.nodes = nodes;
    }

    public String getAuth()
    {
        return auth;
    }

    /**
     * Leave null for no password; Example sets it only when a second argument is given.
     */
    public void setAuth(String auth)
    {
        this.auth = auth;
    }

    public int getMaxTotal()
    {
        return maxTotal;
    }

    public void setMaxTotal(int maxTotal)
    {
        this.maxTotal = maxTotal;
    }

    public int getMaxIdle()
    {
        return maxIdle;
    }

    public void setMaxIdle(int maxIdle)
    {
        this.maxIdle = maxIdle;
    }

    public int getMinIdle()
    {
        return minIdle;
    }

    public void setMinIdle(int minIdle)
    {
        this.minIdle = minIdle;
    }

    public long getMaxWaitMillis()
    {
        return maxWaitMillis;
    }

    public void setMaxWaitMillis(long maxWaitMillis)
    {
        this.maxWaitMillis = maxWaitMillis;
    }

    public int getConnectionTimeout()
    {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout)
    {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSoTimeout()
    {
        return soTimeout;
    }

    public void setSoTimeout(int soTimeout)
    {
        this.soTimeout = soTimeout;
    }

    public int getMaxAttempts()
    {
        return maxAttempts;
    }

    public void setMaxAttempts(int maxAttempts)
    {
        this.maxAttempts = maxAttempts;
    }

    /**
     * Used only for a single node; a value written on db 3 is not seen after selecting db 0.
     */
    public int getDb()
    {
        return db;
    }

    public void setDb(int db)
    {
        this.db = db;
    }
}
