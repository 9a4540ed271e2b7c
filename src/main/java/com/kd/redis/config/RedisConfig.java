/*
 * Builds Jedis clients for Redis from a RedisProperties object kept in a static field. The
 * constructor stores the properties and picks cluster mode when the comma-separated node list has
 * more than one entry, otherwise single-node mode. getJedisCluster lazily creates one shared
 * JedisCluster and rebuilds it when it reports no known nodes; getJedis builds a fresh pool on
 * each call and borrows one connection from it. Both static methods read the static properties, so
 * a RedisConfig must be constructed before either is called.
 */
package com.kd.redis.config;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisConfig
{
    /** 日志打印类 */
    private static final Logger              log          = Logger.getLogger(RedisConfig.class.getName());

    /** jedisCluster集群工具类init为null */
    private static JedisCluster              jedisCluster = null;

    /** redis配置文件 */
    private static RedisProperties redisProperties;




    public RedisConfig(RedisProperties redisProperties)
    {
        // The field is static, so each new instance replaces the properties seen by every later
        // static call.
        this.redisProperties = redisProperties;
        // For example "h1:7000,h2:7001" splits into 2 parts and takes the cluster path, while
        // "h1:6379" gives 1 part and takes the single-node path; the returned client is not kept
        // here.
        if (redisProperties.getNodes().split(",").length > 1)
        {
            getJedisCluster();
        }
        else
        {
            getJedis();
        }
    }

    /**
     * 获取jedisCluster对象
     *
     * @return jedisCluster
     */
    public synchronized static JedisCluster getJedisCluster()
    {
        // Synchronization keeps concurrent callers from building two clusters; a cluster that
        // lists zero nodes is treated like a missing one and rebuilt.
        if (jedisCluster == null || jedisCluster.getClusterNodes().size() <= 0)
        {
            log.info("创建连接");
            log.info("nodes:" + redisProperties.getNodes());
            Set<HostAndPort> hostAndPorts = new HashSet<HostAndPort>();
            String[] node = redisProperties.getNodes().split(",");
            for (String str : node)
            {
                log.info("node:" + str);
                // Each entry must be host:port, otherwise indexing or Integer.valueOf throws; the
                // HashSet drops repeated entries.
                hostAndPorts.add(new HostAndPort(str.split(":")[0], Integer.valueOf(str.split(":")[1])));
            }
            JedisPoolConfig jedisPoolConfig = new JedisPoolConfig();
            jedisPoolConfig.setMaxTotal(redisProperties.getMaxTotal());
            jedisPoolConfig.setMaxIdle(redisProperties.getMaxIdle());
            jedisPoolConfig.setMinIdle(redisProperties.getMinIdle());
            jedisPoolConfig.setMaxWaitMillis(redisProperties.getMaxWaitMillis());
            jedisCluster = new JedisCluster(hostAndPorts, redisProperties.getConnectionTimeout(),
                redisProperties.getSoTimeout(), redisProperties.getMaxAttempts(), redisProperties.getAuth(), jedisPoolConfig);
            log.info("jedisCluster is build");
        }
        return jedisCluster;
    }

    /**
     * 获取Jedis
     *
     * @return Jedis
     */
    public synchronized static Jedis getJedis ()
    {
        log.info("JedisPool注入成功！！");
        log.info("redis地址：" + redisProperties.getNodes());
        log.info("redis密码：******");
        log.info("redisDB：" + redisProperties.getDb());
        JedisPoolConfig config = new JedisPoolConfig();
        config.setMaxIdle(redisProperties.getMaxIdle());
        config.setMaxTotal(redisProperties.getMaxTotal());
        config.setMaxWaitMillis(redisProperties.getMaxWaitMillis());
        config.setMinIdle(redisProperties.getMinIdle());
        // 在borrow一个jedis实例时，是否提前进行validate操作；如果为true，则得到的jedis实例均是可用的
        config.setTestOnBorrow(true);
        config.setTestWhileIdle(true);
        //每次驱逐扫描时检查的空闲对象数
        config.setNumTestsPerEvictionRun(2);
        //表示idle object evitor两次扫描之间要sleep的毫秒数
        config.setTimeBetweenEvictionRunsMillis(30000);
        //表示一个对象至少停留在idle状态的最短时间，然后才能被idle object evitor扫描并驱逐；这一项只有在timeBetweenEvictionRunsMillis大于0时才有意义
        config.setMinEvictableIdleTimeMillis(60000);
        //表示idle object evitor毫秒数据 在minEvictableIdleTimeMillis时间限制之内的 
        config.setSoftMinEvictableIdleTimeMillis(60000);
        String ip = (redisProperties.getNodes().split(":")[0]);
        Integer port = Integer.valueOf(redisProperties.getNodes().split(":")[1]);
        JedisPool jedisPool = new JedisPool(config, ip, port, redisProperties.getConnectionTimeout(),
            redisProperties.getAuth(), redisProperties.getDb());
        return jedisPool.getResource();
    }

}
